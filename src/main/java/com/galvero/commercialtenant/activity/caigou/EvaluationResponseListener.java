/*
 * Handles replies for ServeEvaluation's two request kinds, chosen by type: 0 is the evaluation
 * submit and 1 is one photo upload at a given position. A successful submit either passes its data
 * to submitPhotos when selectedIndex is above 0, or finishes at once. An upload finishes the
 * screen only when its position equals selectedIndex. Both uploadDialog and loadingDialog are
 * closed on every path.
 */
package com.galvero.commercialtenant.activity.caigou;

import com.android.volley.Response;
import com.galvero.commercialtenant.util.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class EvaluationResponseListener implements Response.Listener {
    final ServeEvaluation evaluation;
    private final int position;
    private final int type;

    EvaluationResponseListener(ServeEvaluation serveevaluation, int i, int j) {
        evaluation = serveevaluation;
        type = i;
        position = j;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject jsonobject = (JSONObject) obj;
        evaluation.uploadDialog.dismiss();
        try {
            String s1 = jsonobject.getString("info");
            JSONObject info = new JSONObject(s1);
            // result is read as text, so it matches only when it prints as 0.
            if ("0".equals(info.getString("result"))) {
                if (type == 0) {
                    String s2 = jsonobject.getString("data");
                    if (evaluation.selectedIndex > 0) {
                        evaluation.submitPhotos(s2);
                    } else {
                        CommonUtils.showMessage(evaluation, "评价成功！");
                        evaluation.finish();
                    }
                } else
                if (1 == type && position == evaluation.selectedIndex) {
                    CommonUtils.showMessage(evaluation, "上传成功");
                    CommonUtils.showMessage(evaluation, "评价成功！");
                    evaluation.finish();
                }
            }
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
        evaluation.loadingDialog.dismiss();
    }
}
