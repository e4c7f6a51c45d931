package app.ui.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.socket.BoosterDialog;
import app.ui.list.ThemeAdapter;
import app.util.AppState;

import com.android.billingclient.api.c_2;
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

    private static void matchPurchases(List STPurchase) {
        if(STPurchase.size()!=0){
            STPurchase.toString();
            AppState.billingPurchases.clear();
            for(int i=0;i<STPurchase.size();i++)
            {
                for(int j=0;j<AppState.spectatorList.size();j++)
                    if(((c_2) STPurchase.get(i)).c.equals(AppState.spectatorList.get(j).getSku()))
                    {AppState.billingPurchases.add((c_2) STPurchase.get(i)); break;}
            }
        }
    }

    private static void matchSubscriptions(List STPurchase) {
        if(STPurchase!=null && STPurchase.size()!=0){
            STPurchase.toString();
            AppState.billingSubscriptions.clear();
            for(int i=0;i<STPurchase.size();i++)
            {
                for(int j=0;j<AppState.botList.size();j++)
                    if(((c_2) STPurchase.get(i)).c.equals(AppState.botList.get(j).getSku()))
                    {AppState.billingSubscriptions.add((c_2) STPurchase.get(i)); break;}
            }
        }
    }

    private static void matchHistory(List STPurchase) {
        if(STPurchase!=null && STPurchase.size()!=0){
            for(int i=0; i< AppState.roundList.size(); i++)
            {
                for(int j=0;j<STPurchase.size();j++)
                {
                    if(((c_2) STPurchase.get(j)).c.equals(AppState.roundList.get(i).getProduct().getProductId()))
                    {
                        DashBoard.purchaseHistory.add((c_2) STPurchase.get(j));
                        switch (AppState.roundList.get(i).getType())
                        {
                            case "Stock":DashBoard.purchaseDetails = (c_2) STPurchase.get(j);
                                break;
                            case "Timer":DashBoard.pendingPurchase = (c_2) STPurchase.get(j);
                                break;
                        }
                        break;
                    }
                }
            }
            DashBoard.purchaseHistory.size();
        }
    }

    private static void matchProducts(List STPurchase) {
        if(STPurchase.size()!=0){
            STPurchase.toString();
            AppState.billingProducts.clear();
            for(int i=0;i<STPurchase.size();i++)
            {
                for(int j=0;j<AppState.playerList.size();j++)
                    if(((c_2) STPurchase.get(i)).c.equals(AppState.playerList.get(j).getSku()))
                    {AppState.billingProducts.add((c_2) STPurchase.get(i)); break;}
            }
        }
    }

    private static void showThemes(List STPurchase) {
        if(STPurchase.size()==0){
            BoosterDialog.boardView= new ThemeAdapter(BoosterDialog.themeList,BoosterDialog.currentActivity3,BoosterDialog.purchaseDetails, true);
            BoosterDialog.cardRecycler.setAdapter(BoosterDialog.boardView);
            BoosterDialog.cardRecycler.setLayoutManager(new LinearLayoutManager(BoosterDialog.currentActivity3,LinearLayoutManager.HORIZONTAL,false));
        }else{
            BoosterDialog.purchaseDetails.clear();
            STPurchase.toString();
            for(int i=0;i<BoosterDialog.themeList.size();i++)
            {
                for(int j=0;j<STPurchase.size();j++)
                {
                    if(BoosterDialog.themeList.get(i).getBuytheme().getInapp().equalsIgnoreCase(((c_2) STPurchase.get(j)).c))
                    {
                        BoosterDialog.purchaseDetails.add((c_2) STPurchase.get(j));
                        break;
                    }
                }
            }
            BoosterDialog.boardView= new ThemeAdapter(BoosterDialog.themeList,BoosterDialog.currentActivity3,BoosterDialog.purchaseDetails, true);
            BoosterDialog.cardRecycler.setAdapter(BoosterDialog.boardView);
            BoosterDialog.cardRecycler.setLayoutManager(new LinearLayoutManager(BoosterDialog.currentActivity3,LinearLayoutManager.HORIZONTAL,false));
        }
    }
}
