// Stand-in for an obfuscated JSON object parser name the app calls; hands on to fastjson.
package com.a.a;

import com.alibaba.fastjson.JSON;

public final class e_2 {

	/** Parses a JSON object into a bean of the given class. */
	public static Object a(String json, Class type) {
		return JSON.parseObject(json, type);
	}
}
