/*
 * Takes a raw list of billing ProductDetails, chosen by kind, and cross-checks it with the
 * catalogue lists in AppState, DashBoard or DialogUtils. Kinds 0, 1 and 3 rebuild the matching
 * AppState billing list. Kind 2 sorts history entries into DashBoard fields, and any other kind
 * rebuilds the theme RecyclerView. Every element is cast to ProductDetails, so the list must hold
 * nothing else.
 */
package app.ui.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.socket.DialogUtils;
import app.ui.list.ThemeItemAdapter;
import app.util.AppState;

import com.android.billingclient.api.ProductDetails;
import com.callalin.Activity.DashBoard;

import java.util.List;

/**
 * Runnable that matches billing results against the known product lists and
 * refreshes the stored lists or the theme adapter; the kind selects which.
 */
public final class PurchaseListTask implements Runnable {

    public final List purchases;

    public final int kind;

    public PurchaseListTask(List purchases, int kind) {
        this.kind = kind;
        this.purchases = purchases;
    }
    @Override
    public final void run() { switch (this.kind) {
        case 0 : PurchaseListTask.matchPurchases(this.purchases); break;
        case 1 : PurchaseListTask.matchSubscriptions(this.purchases); break;
        case 2 : PurchaseListTask.matchHistory(this.purchases); break;
        case 3 : PurchaseListTask.matchProducts(this.purchases); break;
        default: PurchaseListTask.showThemes(this.purchases); break;
    }}

    /**
     * An empty list leaves billingPurchases as it was, because the clear happens only inside the
     * size check. The list is not null-checked here.
     */
    private static void matchPurchases(List STPurchase) {
        if(STPurchase.size()!=0){
            STPurchase.toString();
            AppState.billingPurchases.clear();
            // For each product, the inner loop stops at the first spectatorList SKU that matches,
            // so one product is added at most once. Example: products [A, B] and SKUs [B, C] give
            // billingPurchases [B].
            for(int i=0;i<STPurchase.size();i++)
            {
                for(int j=0;j<AppState.spectatorList.size();j++)
                    if(((ProductDetails) STPurchase.get(i)).getProductId().equals(AppState.spectatorList.get(j).getSku()))
                    {AppState.billingPurchases.add((ProductDetails) STPurchase.get(i)); break;}
            }
        }
    }

    /**
     * Same matching as matchPurchases, but against botList into billingSubscriptions, and a null
     * list is also skipped.
     */
    private static void matchSubscriptions(List STPurchase) {
        if(STPurchase!=null && STPurchase.size()!=0){
            STPurchase.toString();
            AppState.billingSubscriptions.clear();
            for(int i=0;i<STPurchase.size();i++)
            {
                for(int j=0;j<AppState.botList.size();j++)
                    if(((ProductDetails) STPurchase.get(i)).getProductId().equals(AppState.botList.get(j).getSku()))
                    {AppState.billingSubscriptions.add((ProductDetails) STPurchase.get(i)); break;}
            }
        }
    }

    private static void matchHistory(List STPurchase) {
        if(STPurchase!=null && STPurchase.size()!=0){
            // Loops over roundList first, so purchaseHistory follows round order. It is never
            // cleared here, so repeated calls append again.
            for(int i=0; i< AppState.roundList.size(); i++)
            {
                for(int j=0;j<STPurchase.size();j++)
                {
                    if(((ProductDetails) STPurchase.get(j)).getProductId().equals(AppState.roundList.get(i).getProduct().getProductId()))
                    {
                        DashBoard.purchaseHistory.add((ProductDetails) STPurchase.get(j));
                        // A "Stock" round sets purchaseDetails and a "Timer" round sets
                        // pendingPurchase. Other types only add to history, and a later matching
                        // round of the same type overwrites the field.
                        switch (AppState.roundList.get(i).getType())
                        {
                            case "Stock":DashBoard.purchaseDetails = (ProductDetails) STPurchase.get(j);
                                break;
                            case "Timer":DashBoard.pendingPurchase = (ProductDetails) STPurchase.get(j);
                                break;
                        }
                        // Stops at the first product matching this round, so each round adds at
                        // most one entry.
                        break;
                    }
                }
            }
            DashBoard.purchaseHistory.size();
        }
    }

    /**
     * Same matching as matchPurchases, but against playerList into billingProducts; an empty list
     * again leaves the old entries.
     */
    private static void matchProducts(List STPurchase) {
        if(STPurchase.size()!=0){
            STPurchase.toString();
            AppState.billingProducts.clear();
            for(int i=0;i<STPurchase.size();i++)
            {
                for(int j=0;j<AppState.playerList.size();j++)
                    if(((ProductDetails) STPurchase.get(i)).getProductId().equals(AppState.playerList.get(j).getSku()))
                    {AppState.billingProducts.add((ProductDetails) STPurchase.get(i)); break;}
            }
        }
    }

    private static void showThemes(List STPurchase) {
        // With no products, the adapter is rebuilt from whatever purchaseDetails already holds, so
        // earlier matches stay visible.
        if(STPurchase.size()==0){
            DialogUtils.boardView= new ThemeItemAdapter(DialogUtils.themeList,DialogUtils.currentActivity3,DialogUtils.purchaseDetails, true);
            DialogUtils.cardRecycler.setAdapter(DialogUtils.boardView);
            DialogUtils.cardRecycler.setLayoutManager(new LinearLayoutManager(DialogUtils.currentActivity3,LinearLayoutManager.HORIZONTAL,false));
        }else{
            DialogUtils.purchaseDetails.clear();
            STPurchase.toString();
            // Matches theme in-app ids with product ids ignoring case, and keeps themeList order
            // in purchaseDetails. A theme with no product adds nothing, so the two lists can
            // differ in length.
            for(int i=0;i<DialogUtils.themeList.size();i++)
            {
                for(int j=0;j<STPurchase.size();j++)
                {
                    if(DialogUtils.themeList.get(i).getBuytheme().getInapp().equalsIgnoreCase(((ProductDetails) STPurchase.get(j)).getProductId()))
                    {
                        DialogUtils.purchaseDetails.add((ProductDetails) STPurchase.get(j));
                        break;
                    }
                }
            }
            // Both branches end with the same horizontal, non-reversed LinearLayoutManager and a
            // fresh ThemeItemAdapter.
            DialogUtils.boardView= new ThemeItemAdapter(DialogUtils.themeList,DialogUtils.currentActivity3,DialogUtils.purchaseDetails, true);
            DialogUtils.cardRecycler.setAdapter(DialogUtils.boardView);
            DialogUtils.cardRecycler.setLayoutManager(new LinearLayoutManager(DialogUtils.currentActivity3,LinearLayoutManager.HORIZONTAL,false));
        }
    }
}
