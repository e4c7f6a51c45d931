package app.socket;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class TaskRunnable implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;
    public final int index;
    public final Object callback;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                DialogUtils.showBoosterDialog(
                        (Context) first, (Activity) second, index, (String) callback);
                break;

            default:
                f4.g_2 messageSender = (f4.g_2) first;
                y3.l_2 config = (y3.l_2) second;
                int attempt = index;
                Runnable onMessageSent = (Runnable) callback;
                {
                    try {

                        messageSender.f.n(new a0.c_2(messageSender.c));

                        ConnectivityManager cm = (ConnectivityManager) messageSender.a.getSystemService("connectivity");
                        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

                        boolean isConnected = (activeNetwork != null && activeNetwork.isConnected());
                        if (!isConnected) {
                            messageSender.f.n(new f4.d_2(messageSender, config, attempt));
                        } else {
                            messageSender.a(config, attempt);
                        }

                    } catch (h4.a_2 ioe) {
                        messageSender.d.a(config, attempt + 1);
                    } finally {
                        onMessageSent.run();
                    }
                }
                break;
        }
    }

    public TaskRunnable(Context context, Activity activity, int i, String s) {
        this.kind = 0;
        this.first = context;
        this.second = activity;
        this.index = i;
        this.callback = s;
    }

    public TaskRunnable(f4.g_2 messageSender, y3.l_2 config, int i, Runnable runnable) {
        this.kind = 1;
        this.first = messageSender;
        this.second = config;
        this.index = i;
        this.callback = runnable;
    }
}
