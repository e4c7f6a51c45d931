package app.ui.listeners;

import com.callalin.Activity.MiniGame;

import loaders.AsyncLoader;
import models.CouponItem;

import java.util.List;

public class MiniGameTask2 extends AsyncLoader<List<CouponItem>> {
    public MiniGameTask2(MiniGame miniGame) {
    }
}
