/*
 * Handles list page replies: when info.result is 0 and a data field exists, the data is parsed
 * into CaiGouList items and appended to the fragment's list; any other result code steps page back
 * and is passed to CommonUtils.handleErrorCode. After the try block, including after a caught
 * JSONException, the loading dialog is dismissed and refresh completion is signalled.
 */
package com.galvero.commercialtenant.fragment;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.galvero.commercialtenant.adapter.DistributionAdapter;
import com.galvero.commercialtenant.bean.CaiGouList;
import com.galvero.commercialtenant.util.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class DistributionResponseListener implements Response.Listener {
	final DistributionFragment fragment;

	DistributionResponseListener(DistributionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onResponse(Object response) {
		String resopnseString = (String) response;

		try {
			JSONObject responseObject = new JSONObject(resopnseString);
			// 状态信息, 错误代码 等
			JSONObject jsoninfo = responseObject.getJSONObject("info");
			int result = jsoninfo.getInt("result");
			if (result == 0) { // 返回正常
				if (responseObject.has("data")) {

					fragment.pageItems = JSON.parseArray(
							responseObject.getString("data"), CaiGouList.class);
					// 如果不为空则将新数据添加进来
					if (fragment.pageItems != null) {
						fragment.distributions.addAll(fragment.pageItems);
					}
					// The first reply binds a new adapter to the shared list; later replies only
					// notify, because the adapter already holds that same list object.
					if (fragment.firstPage) {
						fragment.distributionAdapter = new DistributionAdapter(
								fragment.context, fragment.distributions,
								fragment.imageLoader);//创建适配器
						fragment.innerListView
								.setAdapter(fragment.distributionAdapter);// 设置适配器
						fragment.firstPage = false;
					} else {
						fragment.distributionAdapter.notifyDataSetChanged();
					}
				}
			} else {
				fragment.loadingDialog.dismiss();
				// Undoes the page++ from onRefresh so the failed page is asked for again; page 1
				// stays 1.
				if (fragment.page > 1) {
					fragment.page--;
				}
				CommonUtils.handleErrorCode(fragment.context, result, jsoninfo.getString("msg"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// Runs after success, error codes and caught JSON failures alike, so the dialog and
		// refresh animation are always closed in those cases.
		fragment.loadingDialog.dismiss();
		fragment.listView.onRefreshComplete(); // 刷新完成
	}
}
