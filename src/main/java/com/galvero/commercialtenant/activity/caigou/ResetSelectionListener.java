package com.galvero.commercialtenant.activity.caigou;

import android.content.DialogInterface;

import com.galvero.commercialtenant.adapter.FoodTypeAdapter;
import com.galvero.commercialtenant.config.AppConfig;

/**
 * Confirms a switch of service. It empties the cart and totals, then loads the types of the newly
 * chosen service.
 */
final class ResetSelectionListener implements android.content.DialogInterface.OnClickListener {
    final DistributionClassify classify;

    ResetSelectionListener(DistributionClassify classify1) {
        classify = classify1;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        classify.clearCart();
        classify.totalNumView.setText("0");
        classify.totalPriceView.setText("￥0.00");
        // The adapter at index AppConfig.highlightedPage loses its highlight before the chosen page
        // marks pointIndex.
        ((FoodTypeAdapter)classify.typeAdapters.get(AppConfig.highlightedPage)).setSelectedPosition(-1);
        ((FoodTypeAdapter)classify.typeAdapters.get(AppConfig.highlightedPage)).notifyDataSetChanged();
        ((FoodTypeAdapter)classify.typeAdapters.get(AppConfig.highlightedPage)).notifyDataSetInvalidated();
        // Entry index is selectedIndex * 4 + pointIndex, so page 1, point 2 reads serviceIds[6].
        // each page holds four service entries
        classify.serviceId = classify.serviceIds[classify.selectedIndex * 4 + classify.pointIndex];
        ((FoodTypeAdapter)classify.typeAdapters.get(classify.selectedIndex)).setSelectedPosition(classify.pointIndex);
        ((FoodTypeAdapter)classify.typeAdapters.get(classify.selectedIndex)).notifyDataSetInvalidated();
        // Set before loadTypes so the next goods response builds a fresh adapter.
        classify.firstLoad = true;
        classify.loadTypes(classify.serviceId);
    }
}
