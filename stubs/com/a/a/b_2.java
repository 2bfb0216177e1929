// Stand-in for an obfuscated JSON list parser name the app calls; hands on to fastjson.
package com.a.a;

import com.alibaba.fastjson.JSON;

import java.util.List;

public final class b_2 {

	/** Parses a JSON array into a list of beans of the given class. */
	public static List b(String json, Class type) {
		return JSON.parseArray(json, type);
	}
}
