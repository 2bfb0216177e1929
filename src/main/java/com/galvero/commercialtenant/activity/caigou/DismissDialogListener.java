/*
 * Acts as a dialog button handler that closes DistributionClassify's noticeDialog if it is still
 * showing. The button index it receives is ignored.
 */
package com.galvero.commercialtenant.activity.caigou;

import android.content.DialogInterface;

final class DismissDialogListener implements android.content.DialogInterface.OnClickListener {
    final DistributionClassify classify;

    DismissDialogListener(DistributionClassify classify1) {
        classify = classify1;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        if (classify.noticeDialog.isShowing()) {
            classify.noticeDialog.dismiss();
        }
    }
}
