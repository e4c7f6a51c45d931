package com.callalin.Activity;

import billing.BillingListener;
import android.app.Activity;
import android.os.AsyncTask;
import android.util.Pair;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import http.Headers;
import http.HttpClient;
import http.RealCall;
import http.Request;
import http.Response;
import http.ResponseBody;
import app.socket.ServerRequests;
import app.util.AppState;
import app.util.LoadingDialog;
import com.callalin.Utils.PreferenceManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.json.JSONException;
import org.json.JSONObject;

public class DashBoard extends Activity implements BillingListener, View.OnClickListener {

    public MuseumDownloadTask museumTask;
    public File cacheFile;
    public String cachedPath;
    public DashboardDialogs Dd;
    public TextView referCode;
    public TextView stargem;
    public ImageView muteSound;
    public LoadingDialog ob;
    public HashMap<String, String> bannerFilesPath;
    public CircleImageView userImage;
    public HorizontalScrollView tabScroll;
    public TextView successMsg;
    public TextView freeGoldText;
    public FrameLayout flavaConstrain;
    public ImageView closeButton2;
    public ImageView arrowButton2;
    public ImageView backImage;
    public FrameLayout bannerContainer;
    public TextView tableName;
    public ImageView closeButton3;
    public ImageView arrowButton3;
    public ScaleAnimation pulseAnimation;
    public int[] sticks = {com.callalin.R.drawable.daimond, com.callalin.R.drawable.rhombus,
            com.callalin.R.drawable.trapezoid, com.callalin.R.drawable.hexagon,
            com.callalin.R.drawable.emerald, com.callalin.R.drawable.tonk_master};
    public AppState appState = AppState.getInstance();
    public FrameLayout[] tabFrames = new FrameLayout[2];
    public LinearLayout[] menuRows = new LinearLayout[6];
    public ImageView[] cardImages3 = new ImageView[4];
    public ImageView[] cardBackImages = new ImageView[4];
    public boolean isChatOpen = false;

    public class BannerDownloadTask extends AsyncTask<String, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(String... param) {
            bannerFilesPath = new HashMap<>();
            ArrayList<String> allBanners;

            JSONObject bObj = new JSONObject();
            String bImgs = PreferenceManager.prefs.getString("PromoBanner", "");
            try {
                if (!bImgs.equals("")) {
                    bObj = new JSONObject(bImgs);
                }
                allBanners = new Gson().fromJson(param[0], new TypeToken<ArrayList<String>>() {}.getType());
                if (allBanners.contains(null)) {
                    allBanners.removeAll(Collections.singleton(null));
                    allBanners.toString();
                }
                if (allBanners.contains("")) {
                    allBanners.removeAll(Collections.singleton(""));
                    allBanners.toString();
                }
                Iterator<String> keys = bObj.keys();

                // drop cached banners that are no longer in the list
                while (keys.hasNext()) {
                    String currentKey = keys.next();
                    if (!allBanners.contains(currentKey)) {

                        File file = new File(bObj.getString(currentKey));
                        if (file.exists()) {
                            file.delete();
                        }
                        keys.remove();
                        bObj.remove(currentKey);
                    }
                }

                bannerFilesPath = new Gson().fromJson(bObj.toString(), HashMap.class);
                if (allBanners.size() != 0)
                    cacheBannerImages(allBanners, 0, bObj);
            } catch (JSONException e) {
                ServerRequests.sendExceptionLog(getApplicationContext(), ">>DashBoard ", "BannerDownload", e);
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    public class UrlFetchTask extends AsyncTask<String, Void, Response> {

        @Override
        public Response doInBackground(String... strings) {
            Request.RequestBuilder builder = new Request.RequestBuilder()
                    .url(strings[0]);
            Headers.Builder headers = builder.headers;
            headers.removeAll("Connection");
            headers.add("Connection", "close");
            Request request = builder.build();

            Response response = null;
            try {
                RealCall call = new RealCall(new HttpClient(), request);
                response = call.execute();
            } catch (IOException e) {
                JSONObject params = new JSONObject();
                try {
                    params.put("SCREEN", ">>DashBoard ");
                    params.put("from", "Handler-doBackground");
                    params.put("URL", strings[0]);
                    ServerRequests.sendExceptionReport(DashBoard.this, params);
                } catch (JSONException ex) {
                    ServerRequests.sendExceptionLog(DashBoard.this, ">>DashBoard ", "Handler-doInBackground", e);
                    ex.printStackTrace();
                }
                e.printStackTrace();

            }
            return response;
        }

        @Override
        public void onPostExecute(Response response) {
            try {
                museumTask.execute(response.body);
            } catch (Exception ex) {
                ServerRequests.sendExceptionLog(DashBoard.this, ">>DashBoard ", "Handler-onPostExecute", ex);
                ex.printStackTrace();
            }

            super.onPostExecute(response);
        }
    }

    public class MuseumDownloadTask extends AsyncTask<ResponseBody, Pair<Integer, Long>, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            isChatOpen = true;
            cachedPath = appState.getDataPath(getApplicationContext(), "");
            cacheFile = new File(cachedPath, "Museum.zip");
            File file = new File(cachedPath);
            String rootPath = file.getAbsolutePath();
        }

        @Override
        public String doInBackground(ResponseBody... p) {
            ResponseBody param = p[0];
            File destinationFile = cacheFile;
            try {
                InputStream is = null;
                OutputStream os = null;

                is = param.byteStream();
                os = new FileOutputStream(destinationFile);

                byte[] buffer = new byte[1024 * 4];
                int len = 0;
                long progress = 0;
                long contentLength = param.contentLength();

                while ((len = is.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                    progress += len;
                    Pair<Integer, Long> pairs = new Pair<>(((int) progress), contentLength);
                    museumTask.reportProgress(pairs);
                }
                os.flush();
                Pair<Integer, Long> pairs = new Pair<>((int) 100, 100l);
                museumTask.reportProgress(pairs);
            } catch (IOException e) {
                String ee = e.getMessage();
                ServerRequests.sendExceptionLog(DashBoard.this, ">>DashBoard ", "Handler-saveToDisk-Museum", e);
                e.printStackTrace();
                Pair<Integer, Long> pairs = new Pair<>((int) -1, (long) -1);
                museumTask.reportProgress(pairs);
            }
            return null;
        }

        public void reportProgress(Pair<Integer, Long> params) {
            publishProgress(params);
        }

        boolean unpackZip(String _location) {
            InputStream is;
            ZipInputStream zis;
            String rootPath;
            try {
                File file = new File(_location);
                rootPath = file.getAbsolutePath();
                String canonicalRoot = file.getCanonicalPath();
                String fileName;
                String filenameBase = "Museum";
                is = new FileInputStream(new File(rootPath, filenameBase + ".zip").getAbsolutePath());
                zis = new ZipInputStream(new BufferedInputStream(is));

                ZipEntry ze;
                int count;
                byte[] buffer = new byte[1024];
                while ((ze = zis.getNextEntry()) != null) {
                    fileName = ze.getName();
                    File unzipFile = new File(rootPath, fileName);

                    try {
                        String canonicalPath = unzipFile.getCanonicalPath();
                        // skip entries that would land outside the target folder
                        if (!canonicalPath.startsWith(canonicalRoot + File.separator)) {
                            continue;
                        }
                    } catch (IOException e) {
                        ob.dismiss();
                        e.printStackTrace();
                        return false;
                    }

                    if (ze.isDirectory()) {
                        unzipFile.mkdirs();
                    } else {
                        FileOutputStream fout = new FileOutputStream(unzipFile);
                        while ((count = zis.read(buffer)) != -1) {
                            fout.write(buffer, 0, count);
                        }

                        fout.close();
                        zis.closeEntry();
                    }
                }
                zis.close();
            } catch (IOException e) {
                e.getMessage();
                ServerRequests.sendExceptionLog(DashBoard.this, ">>DashBoard ", "Handler-unpackZipMuseum" + ".zip", e);
                e.printStackTrace();
                return false;
            }
            isChatOpen = false;
            if (Dd.dialog != null && Dd.dialog.isShowing() && Dd.topFrame.getVisibility() == View.VISIBLE) {
                Dd.topFrame.setVisibility(View.GONE);
                ob.show();
                ob.setMessage("Please Wait...");
                ServerRequests.sendMessageInbox();
            }
            return true;
        }

        @Override
        public void onProgressUpdate(Pair<Integer, Long>[] values) {
            int dispProgress = values[0].first;
            boolean status = false;
            if (dispProgress == 100) {
                status = unpackZip(new File(cachedPath).getAbsolutePath());
                if (status) {
                    cacheFile.delete();
                }
            }

            if (Dd.dialog != null && Dd.dialog.isShowing() && Dd.topFrame.getVisibility() == View.VISIBLE) {

                Dd.topSeekBar.setProgress(values[0].first);
            }
            if (values[0].first == -1) {
                Toast.makeText(getApplicationContext(), "Download failed - Museum", Toast.LENGTH_SHORT).show();
                ob.dismiss();
            }
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
        }
    }
}
