/*
 * Downloads a theme archive when its folder is nearly empty, unpacks it into that folder and then
 * continues the theme flow. start stores its arguments in static fields that both nested tasks
 * read later, so it must run first; it either finishes at once or creates a DownloadTask and runs
 * UrlFetchTask. UrlFetchTask fetches the URL with OkHttp and hands the response body to that
 * DownloadTask, which streams it into zipFile and publishes progress pairs. onProgressUpdate
 * unpacks on the completion pair, then sends the purchase request or the game message, deletes the
 * archive and clears pendingDownload.
 */
package app.util;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Pair;
import android.widget.Toast;

import app.socket.ServerRequests;

import com.callalin.Activity.Playing;
import com.callalin.Model.ThemeModel;
import com.callalin.Utils.PreferenceManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class ZipDownloader {
    public static String url = "";
    /**
     * Set when a download starts and cleared only after a successful unpack; a failed fetch, write
     * or unpack leaves it true.
     */
    public static boolean pendingDownload;
    public static String folderName = "";
    public static String baseDir = "";
    public static ThemeModel theme;
    /**
     * Nonzero sends the finished theme to ServerRequests.sendPurchaseTheme with this code; 0 sends
     * message 1230 to Playing.gameHandler instead.
     */
    public static int requestCode = 0;
    public static AppState storage;
    public static Activity activity;
    /**
     * A fresh task is created per download, because an AsyncTask instance can be executed only
     * once.
     */
    public static DownloadTask downloadTask;
    public static File zipFile;


    /**
     * When the folder needs content a download begins; otherwise the completion step runs at once.
     * A folder that doesn't exist fails isDirectory and takes the no-download branch.
     */
    public static void start(String url, String folder, String baseDir, ThemeModel theme, int requestCode, Activity currentActivity) {
        ZipDownloader.url = url;
        folderName = folder;
        ZipDownloader.baseDir = baseDir;
        ZipDownloader.theme = theme;
        ZipDownloader.requestCode = requestCode;
        storage = AppState.getInstance();
        activity = currentActivity;
        File themeFolder = new File(storage.getDataPath(currentActivity, baseDir + folder));
        // Download only when the folder exists but holds fewer than two entries
        if (themeFolder.isDirectory() && (themeFolder.length() < 2 || Objects.requireNonNull(themeFolder.list()).length < 2)) {
            // For example, a folder holding one file has a list length of 1 and downloads, while
            // two or more entries go to the else branch. If list() returns null, requireNonNull
            // throws out of start.
            pendingDownload = true;
            if (AppState.uiHandler != null)
                AppState.uiHandler.sendEmptyMessage(1223);
            // Created before the fetch so UrlFetchTask.onPostExecute and the progress calls in
            // doInBackground find it in the static field.
            downloadTask = new DownloadTask();
            // Runs asynchronously; start returns before anything is fetched.
            new UrlFetchTask().execute(url);
        } else {
            // Same completion step as after a successful unpack, without the archive delete or the
            // pendingDownload reset.
            if (ZipDownloader.requestCode != 0) {
                if (AppState.uiHandler != null)
                    AppState.uiHandler.sendEmptyMessage(1069);
                ServerRequests.sendPurchaseTheme(theme, requestCode);
            } else {
                if (Playing.gameHandler != null) {
                    Playing.gameHandler.sendEmptyMessage(1230);
                }
            }
        }
    }

    /*
        Pair.first equal to 100 means file is downloaded and ready to get used
        Pair.first equal to -1 means download failed
    */
    public static class DownloadTask extends AsyncTask<ResponseBody, Pair<Integer, Long>, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The archive is named after its folder and lies inside it, so folderName red gives
            // red.zip in that folder; onProgressUpdate rebuilds this path from the same fields.
            zipFile = new File(storage.getDataPath(activity, baseDir + folderName), folderName + ".zip");
        }

        @Override
        public String doInBackground(ResponseBody... response) {
            ResponseBody body = response[0];
            File file = zipFile;
            try {
                InputStream inputStream = body.byteStream();
                OutputStream outputStream = new FileOutputStream(file);
                byte[] data = new byte[4096];
                // OkHttp gives -1 here when the length is unknown, so total can be -1 for the
                // whole transfer.
                long total = body.contentLength();
                int count;
                // An int counter, so a byte count past Integer.MAX_VALUE would wrap negative.
                int progress = 0;
                while ((count = inputStream.read(data)) != -1) {
                    outputStream.write(data, 0, count);
                    progress += count;
                    Pair<Integer, Long> pairs = new Pair<>(progress, total);
                    // Uses the static downloadTask, which is this same task because UrlFetchTask
                    // executes that instance.
                    downloadTask.reportProgress(pairs);
                }
                outputStream.flush();
                Pair<Integer, Long> pairs = new Pair<>(100, 100L);
                downloadTask.reportProgress(pairs);
            } catch (IOException e) {
                e.getMessage();
                ServerRequests.sendExceptionLog(activity, "DownloadZipFolder", "Handler-saveToDisk", e);
                e.printStackTrace();
                Pair<Integer, Long> pairs = new Pair<>(-1, -1L);
                downloadTask.reportProgress(pairs);
            }
            return null;
        }

        @Override
        public void onProgressUpdate(Pair<Integer, Long>[] progress) {
            if (progress[0].first.equals(100)) {
                boolean normal = false;
                // Rebuilt from the static fields, which must still hold this download's values; a
                // second start before this point would redirect the unpack.
                File directory = new File(storage.getDataPath(activity, baseDir + folderName));
                String path = directory.getAbsolutePath();
                InputStream is;
                ZipInputStream zis;
                String filename = folderName + ".zip";
                try {
                    is = new FileInputStream(new File(path, filename).getAbsolutePath());
                    zis = new ZipInputStream(new BufferedInputStream(is));
                    normal = true;
                    byte[] buffer = new byte[1024];
                    int count;
                    ZipEntry ze;
                    while ((ze = zis.getNextEntry()) != null) {
                        String filenameUnpacked = ze.getName();
                        File file = new File(path, filenameUnpacked);
                        try {
                            // Canonical paths resolve .. segments, so an entry ../x.png leaves the
                            // folder, fails both tests and ends the unpack. Adding the separator
                            // stops a sibling such as red2 from passing as inside red.
                            String basePath = directory.getCanonicalPath();
                            String entryPath = file.getCanonicalPath();
                            if (!entryPath.equals(basePath) && !entryPath.startsWith(basePath + File.separator)) {
                                throw new IOException("Zip entry is outside the target directory: " + filenameUnpacked);
                            }
                        } catch (IOException e) {
                            if (AppState.uiHandler != null)
                                AppState.uiHandler.sendEmptyMessage(1042);
                            e.printStackTrace();
                            // Returns from onProgressUpdate itself, so no completion message is
                            // sent, the archive stays and pendingDownload stays true; files
                            // written from earlier entries remain.
                            return;
                        }
                        // Directory entries only create folders; file entries also create their
                        // parent folders, so a file listed before its directory entry, or without
                        // one, still has somewhere to go.
                        if (ze.isDirectory()) {
                            file.mkdirs();
                        } else {
                            File parent = file.getParentFile();
                            if (parent != null)
                                parent.mkdirs();
                            FileOutputStream fOut = new FileOutputStream(file);
                            while ((count = zis.read(buffer)) != -1) {
                                fOut.write(buffer, 0, count);
                            }
                            fOut.close();
                            zis.closeEntry();
                        }
                    }

                    zis.close();
                } catch (IOException e) {
                    if (AppState.uiHandler != null)
                        AppState.uiHandler.sendEmptyMessage(1042);
                    e.getMessage();
                    ServerRequests.sendExceptionLog(activity, "DownloadZipFolder", "Handler-unpackZip" + filename, e);
                    e.printStackTrace();
                    // Cleared so the completion step below is skipped after a partial unpack.
                    normal = false;
                }
                // Same completion branch as in start, followed by cleanup.
                if (normal) {
                    if (requestCode != 0) {
                        if (AppState.uiHandler != null)
                            AppState.uiHandler.sendEmptyMessage(1069);
                        ServerRequests.sendPurchaseTheme(theme, requestCode);
                    } else {
                        if (Playing.gameHandler != null)
                            Playing.gameHandler.sendEmptyMessage(1230);
                    }
                    // The archive is no longer needed once unpacked
                    zipFile.delete();
                    pendingDownload = false;
                    if (AppState.uiHandler != null)
                        AppState.uiHandler.sendEmptyMessage(1042);
                }
            }
            // Write failure: sends 1042 and shows a short toast; pendingDownload stays set and the
            // partial archive stays on disk.
            if (progress[0].first.equals(-1)) {
                if (AppState.uiHandler != null)
                    AppState.uiHandler.sendEmptyMessage(1042);
                Toast.makeText(activity.getApplicationContext(), "Download failed", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Public bridge to the protected publishProgress so doInBackground can report through the
         * static downloadTask reference.
         */
        public void reportProgress(Pair<Integer, Long> pairs) {
            publishProgress(pairs);
        }

        @Override
        public void onPostExecute(String pairs) {

        }
    }

    /**
     * Fetches params[0] with a new OkHttpClient off the UI thread and returns the Response, or
     * null when the network check fails or the call throws; message 1042 is sent on both null
     * paths.
     */
    public static class UrlFetchTask extends AsyncTask<String, Integer, Response> {

        @Override
        public Response doInBackground(String... params) {
            Request.Builder builder = new Request.Builder();
            builder.url(params[0]);
            // Replace any Connection header with "close"
            builder.removeHeader("Connection");
            // Connection close asks the server to end the connection once this response has been
            // sent.
            builder.addHeader("Connection", "close");
            Request request = builder.build();
            try {
                // With no network the request is never sent, and null is returned after message
                // 1042.
                if (PreferenceManager.isNetworkAvailable(activity)) {
                    OkHttpClient client = new OkHttpClient();
                    Response response = client.newCall(request).execute();
                    return response;
                }
                if (AppState.uiHandler != null)
                    AppState.uiHandler.sendEmptyMessage(1042);

            } catch (IOException e) {
                if (AppState.uiHandler != null)
                    AppState.uiHandler.sendEmptyMessage(1042);
                // Builds a JSON report with screen, source and URL; only when building it throws
                // does the plain exception log run instead.
                JSONObject obj = new JSONObject();
                try {
                    obj.put("SCREEN", "DownloadZipFolder");
                    obj.put("from", "Handler-doBackground-Museum");
                    obj.put("URL", params[0]);
                    ServerRequests.sendExceptionReport(activity, obj);
                } catch (JSONException e1) {
                    ServerRequests.sendExceptionLog(activity, "DownloadZipFolder", "Handler-doInBackground-Museum", e);
                    e1.printStackTrace();
                }
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Response response) {
            try {
                // The body is handed over only when there is one and the task isn't running.
                // Executing an already finished AsyncTask throws IllegalStateException, which the
                // catch turns into message 1042 and a log entry. A null response does nothing more
                // here.
                if (response != null && response.body() != null && !downloadTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
                    downloadTask.execute(response.body());
                }
            } catch (Exception e) {
                if (AppState.uiHandler != null)
                    AppState.uiHandler.sendEmptyMessage(1042);
                ServerRequests.sendExceptionLog(activity, "DownloadZipFolder", "Handler-onPostExecute-Museum", e);
                e.printStackTrace();
            }
            super.onPostExecute(response);
        }

    }
}
