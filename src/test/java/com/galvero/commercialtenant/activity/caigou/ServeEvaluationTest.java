/*
 * Submits a text-only evaluation on ServeEvaluation for order 9001 of distributor 201 after
 * logging in, with no rating touched. It then checks the success toast and the record appended to
 * the server's comments list. Last, it opens DistributionClassify for the same distributor and
 * checks that the first row of its comment list shows the new text.
 */
package com.galvero.commercialtenant.activity.caigou;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galvero.commercialtenant.R;
import com.galvero.commercialtenant.TestSupport;

import merchantserver.MerchantServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServeEvaluationTest {

	@Test
	public void evaluationWithoutPhotosIsStoredClosesAndIsListed() throws Exception {
		MerchantServer server = TestSupport.server();
		TestSupport.login();
		Intent intent = new Intent().putExtra("order_id", "9001").putExtra("did", "201");
		ServeEvaluation evaluation = Robolectric.buildActivity(ServeEvaluation.class, intent).setup().get();
		((EditText) evaluation.findViewById(R.id.et_content)).setText("送货很快");
		evaluation.findViewById(R.id.btn_submit).performClick();
		// The screen finishes only after the submission is answered, so the toast and the stored
		// record are read after this wait.
		TestSupport.waitFor(evaluation::isFinishing);
		assertEquals("评价成功！", TestSupport.toast());
		// A new comment is appended, so it is the last entry; a star of "5" is what a submission
		// with no rating chosen is expected to store.
		JSONObject stored = server.list("comments").getJSONObject(server.list("comments").size() - 1);
		assertEquals("201", stored.getString("did"));
		assertEquals("5", stored.getString("star"));
		assertEquals("送货很快", stored.getString("content"));
		assertEquals(server.find("merchants", "mid", "101").getString("name"), stored.getString("nickname"));
		JSONObject distributor = server.find("distributors", "did", "201");
		// DistributionClassify needs the distributor's service, name and open and close times as
		// extras, so they are copied from its server record.
		Intent open = new Intent().putExtra("did", "201").putExtra("service", distributor.getString("service"))
				.putExtra("name", distributor.getString("name")).putExtra("otime", distributor.getString("open_time"))
				.putExtra("ctime", distributor.getString("close_time"));
		DistributionClassify classify = Robolectric.buildActivity(DistributionClassify.class, open).setup().get();
		classify.findViewById(R.id.btn_comments).performClick();
		ListView comments = classify.findViewById(R.id.lv_comments);
		// A count of 2 is the comment the data already held for distributor 201 plus the new one;
		// since the list is newest first, the new one is at position 0.
		TestSupport.waitFor(() -> comments.getAdapter() != null && comments.getAdapter().getCount() == 2);
		View newest = comments.getAdapter().getView(0, null, comments);
		assertEquals("送货很快", ((TextView) newest.findViewById(R.id.tv_contents)).getText().toString());
	}
}
