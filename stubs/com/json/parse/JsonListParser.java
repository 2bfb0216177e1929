// Stand-in for the JSON list parser the purchase screens call; the same parse as com.a.a.b_2.
package com.json.parse;

import com.a.a.b_2;

import java.util.List;

public final class JsonListParser {

	public static List parseList(String json, Class type) {
		return b_2.b(json, type);
	}
}
