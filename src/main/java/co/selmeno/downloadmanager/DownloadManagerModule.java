package co.selmeno.downloadManager;

import Aa.DownloadBlock;
import Aa.Http;
import Aa.ResultCallback;
import Aa.SingleCallback;

import Ha.Metadata;

import U.Gson;

import android.os.Environment;

import co.selmeno.config.AppConfig;
import co.selmeno.downloadManager.model.BalootResponse;
import co.selmeno.downloadManager.model.Client;
import co.selmeno.downloadManager.model.Code;
import co.selmeno.downloadManager.model.CodeList;
import co.selmeno.downloadManager.model.DownloadInfo;
import co.selmeno.downloadManager.model.Oak;
import co.selmeno.downloadManager.model.Response;
import co.selmeno.downloadManager.model.StatusInfo;
import co.selmeno.downloadManager.model.Subtitles;
import co.selmeno.downloadManager.model.TagInfo;
import co.selmeno.hakim.HakimNative;
import co.selmeno.service.ApiService;
import co.selmeno.service.utils.ServiceImp;
import co.selmeno.videoPlayer.model.Subtitle;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import dc.Charsets;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qa.Download;
import qa.Fetch;
import qa.FetchConfiguration;
import qa.FetchError;
import qa.FetchListener;
import qa.NetworkType;
import qa.Priority;
import qa.Request;
import qa.Status;

import Sa.DefaultConstructorMarker;
import Sa.Intrinsics;

import tc.Call;
import tc.Callback;
import tc.RetrofitResponse;

@Metadata(
        mv = {1, 1, 15},
        bv = {1, 0, 3},
        k = 1,
        d1 = {"\0\u00bb\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\b\u0003\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0006\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\t\n\u0002\b\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006*\u0001\u0014\u0018\0 h2\u00020\u0001:\u0001hB\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010%\u001a\u00020&H\u0002J\b\u0010'\u001a\u00020\u0017H\u0016J\u0010\u0010(\u001a\u00020&2\u0006\u0010)\u001a\u00020\rH\u0007J \u0010*\u001a\u00020&2\u0006\u0010)\u001a\u00020\r2\u0006\u0010+\u001a\u00020\n2\u0006\u0010,\u001a\u00020-H\u0002J\u0010\u0010.\u001a\u00020&2\u0006\u0010/\u001a\u000200H\u0007J,\u00101\u001a\b\u0012\u0004\u0012\u000203022\f\u00104\u001a\b\u0012\u0004\u0012\u000205022\u0006\u00106\u001a\u0002072\u0006\u00108\u001a\u00020-H\u0002J\u001c\u00109\u001a\b\u0012\u0004\u0012\u000203022\f\u00104\u001a\b\u0012\u0004\u0012\u00020502H\u0002J\u0010\u0010:\u001a\u00020&2\u0006\u0010/\u001a\u000200H\u0007J\b\u0010;\u001a\u00020-H\u0016J\u0018\u0010<\u001a\u00020&2\u0006\u0010=\u001a\u00020-2\u0006\u0010/\u001a\u000200H\u0007J\u0018\u0010>\u001a\u00020&2\u0006\u0010?\u001a\u00020-2\u0006\u0010/\u001a\u000200H\u0003J\b\u0010@\u001a\u00020&H\u0016J \u0010A\u001a\u00020&2\u0006\u0010?\u001a\u00020-2\u0006\u0010B\u001a\u00020-2\u0006\u0010/\u001a\u000200H\u0007J\u0018\u0010C\u001a\u00020&2\u0006\u0010D\u001a\u00020-2\u0006\u0010/\u001a\u000200H\u0007J\b\u0010E\u001a\u00020&H\u0002J\b\u0010F\u001a\u00020&H\u0016J\u0010\u0010G\u001a\u00020&2\u0006\u0010)\u001a\u00020\rH\u0007J \u0010H\u001a\u00020\u00172\u0006\u0010?\u001a\u00020-2\u0006\u0010B\u001a\u00020-2\u0006\u0010+\u001a\u00020\nH\u0002J\u0010\u0010I\u001a\u00020&2\u0006\u0010)\u001a\u00020\rH\u0007J\u0010\u0010J\u001a\u00020&2\u0006\u0010)\u001a\u00020\rH\u0002J\u0010\u0010K\u001a\u00020&2\u0006\u0010?\u001a\u00020-H\u0002J \u0010\u001c\u001a\u00020&2\u0006\u0010L\u001a\u00020-2\u0006\u0010M\u001a\u00020-2\u0006\u0010/\u001a\u000200H\u0007J.\u0010N\u001a\u00020&2\u0016\u0010O\u001a\u0012\u0012\u0004\u0012\u00020Q0Pj\b\u0012\u0004\u0012\u00020Q`R2\f\u0010S\u001a\b\u0012\u0004\u0012\u00020\u00170TH\u0002J \u0010U\u001a\u00020&2\u0006\u0010L\u001a\u00020-2\u0006\u0010D\u001a\u00020-2\u0006\u0010/\u001a\u000200H\u0007J\u0010\u0010V\u001a\u00020&2\u0006\u0010)\u001a\u00020\rH\u0007J\u0018\u0010W\u001a\u00020&2\u0006\u0010)\u001a\u00020\r2\u0006\u0010/\u001a\u000200H\u0007J\u0018\u0010X\u001a\u00020&2\u0006\u0010Y\u001a\u00020\r2\u0006\u0010Z\u001a\u00020-H\u0002J\u0018\u0010[\u001a\u00020\\2\u0006\u0010]\u001a\u00020-2\u0006\u0010^\u001a\u00020-H\u0002J\u0018\u0010_\u001a\u00020&2\u0006\u0010\u001c\u001a\u00020\u001d2\u0006\u0010/\u001a\u000200H\u0002J@\u0010`\u001a\u00020&2\u0006\u0010)\u001a\u00020\r2\u0006\u0010]\u001a\u00020-2\u0006\u0010M\u001a\u00020a2\u0010\u00104\u001a\f\u0012\b\u0012\u00060bR\u00020c022\f\u0010S\u001a\b\u0012\u0004\u0012\u00020\u00170TH\u0002J&\u0010d\u001a\u00020&2\u0006\u0010e\u001a\u00020\r2\u0006\u0010f\u001a\u00020\r2\f\u0010S\u001a\b\u0012\u0004\u0012\u00020\u00170TH\u0002J(\u0010g\u001a\u00020&2\u0006\u0010+\u001a\u00020\n2\u0006\u0010e\u001a\u00020\r2\u0006\u0010f\u001a\u00020\r2\u0006\u0010,\u001a\u00020-H\u0002R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0016\u0010\t\u001a\n \u000b*\u0004\u0018\u00010\n0\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0012\u0010\f\u001a\u0004\u0018\u00010\rX\u0082\u000e\u00a2\u0006\u0004\n\u0002\u0010\u000eR\u000e\u0010\u000f\u001a\u00020\u0010X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u0012X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0013\u001a\u00020\u0014X\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\u0015R\u000e\u0010\u0016\u001a\u00020\u0017X\u0082D\u00a2\u0006\u0002\n\0R\u000e\u0010\u0018\u001a\u00020\u0019X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u001a\u001a\u00020\u001bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001a\u0010\u001c\u001a\u00020\u001dX\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001e\u0010\u001f\"\u0004\b \u0010!R\u000e\u0010\"\u001a\u00020#X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010$\u001a\u00020\rX\u0082D\u00a2\u0006\u0002\n\0\u00a8\u0006i"},
        d2 = {"Lco/selmeno/downloadManager/DownloadManagerModule;", "Lcom/facebook/react/bridge/ReactContextBaseJavaModule;", "context", "Lcom/facebook/react/bridge/ReactApplicationContext;", "(Lcom/facebook/react/bridge/ReactApplicationContext;)V", "apiService", "Lco/selmeno/service/ApiService;", "getContext", "()Lcom/facebook/react/bridge/ReactApplicationContext;", "directory", "Ljava/io/File;", "kotlin.jvm.PlatformType", "errorCode", "", "Ljava/lang/Integer;", "fetch", "Lcom/tonyodev/fetch2/Fetch;", "fetchConfiguration", "Lcom/tonyodev/fetch2/FetchConfiguration;", "fetchListener", "co/selmeno/downloadManager/DownloadManagerModule$fetchListener$1", "Lco/selmeno/downloadManager/DownloadManagerModule$fetchListener$1;", "fromServer", "", "gson", "Lcom/google/gson/Gson;", "hakimNative", "Lco/selmeno/hakim/HakimNative;", "request", "Lcom/tonyodev/fetch2/Request;", "getRequest", "()Lcom/tonyodev/fetch2/Request;", "setRequest", "(Lcom/tonyodev/fetch2/Request;)V", "responseRequest", "Lco/selmeno/downloadManager/model/Response;", "safeMargin", "aliveFetch", "", "canOverrideExistingModule", "cancel", "id", "deleteIdInFile", "file", "addressName", "", "getCompleteDownload", "promise", "Lcom/facebook/react/bridge/Promise;", "getDownloadList", "", "Lco/selmeno/downloadManager/model/DownloadInfo;", "list", "Lcom/tonyodev/fetch2/Download;", "expireUser", "", "uid", "getDownloadOffline", "getDownloadsCount", "getName", "getStatus", "userStatusJSON", "getSubtitle", "nid", "initialize", "isFilmExist", "quality", "isSubtitleExist", "fileName", "killFetch", "onCatalystInstanceDestroy", "pause", "readFilmInFile", "remove", "removeFromPapcos", "removeSubtitle", "url", "tag", "requestAsSubtitle", "subtitles", "Ljava/util/ArrayList;", "Lco/selmeno/downloadManager/model/Subtitles;", "Lkotlin/collections/ArrayList;", "dFunc", "Lco/selmeno/downloadManager/DFunc;", "requestSubtitle", "resume", "retry", "sendErrorToHakim", "code", "message", "setSubtitle", "Lco/selmeno/videoPlayer/model/Subtitle;", "path", "lang", "startDownload", "updateDownloadLink", "Lco/selmeno/downloadManager/model/TagInfo;", "Lco/selmeno/downloadManager/model/Oak$DownloadLink;", "Lco/selmeno/downloadManager/model/Oak;", "updateId", "oldId", "newId", "updateIdInFile", "Companion", "app_release"}
)
public final class DownloadManagerModule extends ReactContextBaseJavaModule {
    @NotNull
    private final ReactApplicationContext context;
    private final boolean fromServer = true;
    private final int safeMargin = 52428800;
    private final File directory = Environment.getExternalStorageDirectory();
    private final ApiService apiService;
    private FetchConfiguration fetchConfiguration;
    private Fetch fetch;
    private HakimNative hakimNative;
    private Gson gson;
    private Integer errorCode;
    public static final int AUTO_RETRY = 10;
    @NotNull
    private Request request;
    private final Response responseRequest;
    private final FetchListener fetchListener;
    public static final DownloadManagerModule.Companion Companion = new DownloadManagerModule.Companion((DefaultConstructorMarker)null);

    @NotNull
    public final ReactApplicationContext getContext() {
        return this.context;
    }

    @NotNull
    public String getName() {
        return "DownloadManager";
    }

    public boolean canOverrideExistingModule() {
        return false;
    }

    public void onCatalystInstanceDestroy() {
    }

    public void initialize() {
        this.fetch.addListener((FetchListener)this.fetchListener);
    }

    final void aliveFetch() {
        this.fetch.addListener((FetchListener)this.fetchListener);
    }

    private final void killFetch() {
        this.fetch.removeListener((FetchListener)this.fetchListener);
    }

    private final boolean readFilmInFile(String nid, String quality, File file) {
        boolean result;
        try {
            FileInputStream inputStream = new FileInputStream(file);
            byte[] bytes = new byte[(int)file.length()];
            inputStream.read(bytes);
            inputStream.close();
            String codeJson = new String(bytes, Charsets.UTF_8);
            CodeList codeJSON = (CodeList)this.gson.fromJson(codeJson, CodeList.class);
            Intrinsics.checkExpressionValueIsNotNull(codeJSON, "codeJSON");
            Iterator iterator = codeJSON.getCodeList().iterator();

            while(true) {
                Code item;
                do {
                    if (!iterator.hasNext()) {
                        return false;
                    }

                    item = (Code)iterator.next();
                    Intrinsics.checkExpressionValueIsNotNull(item, "item");
                } while(!Intrinsics.areEqual(nid, item.getFnid()) || !Intrinsics.areEqual(quality, item.getFquality()));

                return true;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            result = false;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            result = false;
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
        }

        return result;
    }

    private final void deleteIdInFile(int id, File file, String addressName) {
        try {
            FileInputStream inputStream = new FileInputStream(file);
            byte[] bytes = new byte[(int)file.length()];
            inputStream.read(bytes);
            inputStream.close();
            String codeJson = new String(bytes, Charsets.UTF_8);
            CodeList codeJSON = (CodeList)this.gson.fromJson(codeJson, CodeList.class);
            Intrinsics.checkExpressionValueIsNotNull(codeJSON, "codeJSON");
            CodeList list = codeJSON;
            Iterator iterator = list.getCodeList().iterator();

            while(iterator.hasNext()) {
                Code item = (Code)iterator.next();
                Intrinsics.checkExpressionValueIsNotNull(item, "item");
                Integer fid = item.getFid();
                if (fid != null && id == fid) {
                    iterator.remove();
                }
            }

            FileWriter outFile = new FileWriter(addressName);
            String data = (new Gson()).toJson(list);
            outFile.write(data);
            outFile.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ConcurrentModificationException e) {
            this.sendErrorToHakim(911, "Concurrent Modification Delete Recode User -- Calling Him");
        }

    }

    final void updateId(int oldId, int newId, @NotNull DFunc<Boolean> dFunc) {
        File papcoFile = new File(AppConfig.addressPapco);
        File papcoAlternativeFile = new File(AppConfig.addressPapcoAlternative);
        if (papcoFile.exists()) {
            String addressPapco = AppConfig.addressPapco;
            Intrinsics.checkExpressionValueIsNotNull(addressPapco, "addressPapco");
            this.updateIdInFile(papcoFile, oldId, newId, addressPapco);
        }

        if (papcoAlternativeFile.exists()) {
            String addressPapcoAlternative = AppConfig.addressPapcoAlternative;
            Intrinsics.checkExpressionValueIsNotNull(addressPapcoAlternative, "addressPapcoAlternative");
            this.updateIdInFile(papcoAlternativeFile, oldId, newId, addressPapcoAlternative);
        }

        dFunc.call(true);
    }

    private final void updateIdInFile(File file, int oldId, int newId, String addressName) {
        try {
            FileInputStream inputStream = new FileInputStream(file);
            byte[] bytes = new byte[(int)file.length()];
            inputStream.read(bytes);
            inputStream.close();
            String codeJson = new String(bytes, Charsets.UTF_8);
            CodeList codeJSON = (CodeList)this.gson.fromJson(codeJson, CodeList.class);
            Intrinsics.checkExpressionValueIsNotNull(codeJSON, "codeJSON");
            CodeList list = codeJSON;
            Iterator iterator = list.getCodeList().iterator();

            while(iterator.hasNext()) {
                Code item = (Code)iterator.next();
                Intrinsics.checkExpressionValueIsNotNull(item, "item");
                Integer fid = item.getFid();
                if (fid != null && fid == oldId) {
                    item.setFid(newId);
                }
            }

            FileWriter outFile = new FileWriter(addressName);
            String data = (new Gson()).toJson(list);
            outFile.write(data);
            outFile.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ConcurrentModificationException e) {
            this.sendErrorToHakim(911, "Concurrent Modification Delete Recode User -- Calling Him");
        }

    }

    private final void removeFromPapcos(int id) {
        File papcoFile = new File(AppConfig.addressPapco);
        File papcoAlternativeFile = new File(AppConfig.addressPapcoAlternative);
        if (papcoFile.exists()) {
            String addressPapco = AppConfig.addressPapco;
            Intrinsics.checkExpressionValueIsNotNull(addressPapco, "addressPapco");
            this.deleteIdInFile(id, papcoFile, addressPapco);
        }

        if (papcoAlternativeFile.exists()) {
            String addressPapcoAlternative = AppConfig.addressPapcoAlternative;
            Intrinsics.checkExpressionValueIsNotNull(addressPapcoAlternative, "addressPapcoAlternative");
            this.deleteIdInFile(id, papcoAlternativeFile, addressPapcoAlternative);
        }

    }

    private final List<DownloadInfo> getDownloadList(List<? extends Download> list, long expireUser, String uid) {
        List<DownloadInfo> downloadAll = new ArrayList<>();

        for(Iterator<? extends Download> iterator = list.iterator(); iterator.hasNext(); ) {
            Download it = iterator.next();
            if (it.getTag() != null) {
                TagInfo tagPerDownload = (TagInfo)this.gson.fromJson(it.getTag(), TagInfo.class);
                DownloadInfo downloadInfo = new DownloadInfo();
                downloadInfo.setUrl(it.getUrl());
                downloadInfo.setCreated(it.getCreated());
                downloadInfo.setDownloaded(it.getDownloaded());
                downloadInfo.setId(it.getId());
                downloadInfo.setStatus(it.getStatus().toString());
                downloadInfo.setTotal(it.getTotal());
                downloadInfo.setProgress(it.getProgress());
                downloadInfo.setPath(it.getFileUri().toString());
                Intrinsics.checkExpressionValueIsNotNull(tagPerDownload, "tagPerDownload");
                downloadInfo.setName(tagPerDownload.getName());
                downloadInfo.setQuality(tagPerDownload.getQuality());
                downloadInfo.setFileName(tagPerDownload.getFileName());
                downloadInfo.setAlias(tagPerDownload.getAlias());
                downloadInfo.setDownloadType(tagPerDownload.getDownloadType());
                if (tagPerDownload.getExpireHour() != null) {
                    Integer expireHour = tagPerDownload.getExpireHour();
                    Intrinsics.checkExpressionValueIsNotNull(expireHour, "tagPerDownload.expireHour");
                    downloadInfo.setExpireHour(expireHour);
                }

                downloadInfo.setDownloadLink(tagPerDownload.getDownloadLink());
                downloadInfo.setNid(tagPerDownload.getNid());
                downloadInfo.setAd(tagPerDownload.getAd());
                downloadInfo.setKd(tagPerDownload.getKd());
                downloadInfo.setService(tagPerDownload.getService());
                downloadInfo.setJwt(tagPerDownload.getJwt());
                if (tagPerDownload.getExpireHour() != null) {
                    if ((long)System.currentTimeMillis() > (long)tagPerDownload.getExpireHour() && (long)System.currentTimeMillis() / (long)1000 > expireUser && it.getStatus() == Status.FAILED) {
                        downloadInfo.setLock(true);
                        this.fetch.pause(it.getId());
                    } else {
                        downloadInfo.setLock(false);
                    }
                }

                downloadAll.add(downloadInfo);
            }
        }

        return downloadAll;
    }

    private final List<DownloadInfo> getDownloadOffline(List<? extends Download> list) {
        try {
            List<DownloadInfo> download = new ArrayList<>();

            for(Iterator<? extends Download> iterator = list.iterator(); iterator.hasNext(); ) {
                Download it = iterator.next();
                if (it.getTag() != null) {
                    TagInfo tagPerDownload = (TagInfo)this.gson.fromJson(it.getTag(), TagInfo.class);
                    DownloadInfo downloadInfo = new DownloadInfo();
                    downloadInfo.setId(it.getId());
                    downloadInfo.setStatus(it.getStatus().toString());
                    downloadInfo.setPath(it.getFileUri().toString());
                    Intrinsics.checkExpressionValueIsNotNull(tagPerDownload, "tagPerDownload");
                    downloadInfo.setName(tagPerDownload.getName());
                    downloadInfo.setQuality(tagPerDownload.getQuality());
                    downloadInfo.setFileName(tagPerDownload.getFileName());
                    downloadInfo.setAlias(tagPerDownload.getAlias());
                    downloadInfo.setNid(tagPerDownload.getNid());
                    download.add(downloadInfo);
                }
            }

            return download;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    private final Subtitle setSubtitle(String path, String lang) {
        return new Subtitle(path, lang);
    }

    private final boolean isInSubtitleFolder(String filePath) {
        try {
            String base = new File(this.directory, "filmgardi").getCanonicalPath();
            String target = new File(filePath).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    final void sendErrorToHakim(int code, @NotNull String message) {
        String error = code + " | --- | " + message;
        this.hakimNative.callHakimWithOutAsync(error);
    }

    final void startDownload(final Request request, final Promise promise) {
        this.fetch.enqueue(request, new ResultCallback<Request>() {
            public final void call(Request it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                DownloadManagerModule.this.responseRequest.setResponse(it.getId());
                DownloadManagerModule.this.responseRequest.setCode(200);
                DownloadManagerModule.this.responseRequest.setStatus(true);
                promise.resolve(DownloadManagerModule.this.gson.toJson(DownloadManagerModule.this.responseRequest));
            }
        }, new ResultCallback<FetchError>() {
            public final void call(FetchError it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                DownloadManagerModule.this.responseRequest.setResponse(null);
                DownloadManagerModule.this.responseRequest.setCode(997);
                DownloadManagerModule.this.responseRequest.setStatus(false);
                promise.resolve(DownloadManagerModule.this.gson.toJson(DownloadManagerModule.this.responseRequest));
            }
        });
    }

    final void updateDownloadLink(final int id, @NotNull String filePath, TagInfo tag, @NotNull List<? extends Oak.DownloadLink> list, @NotNull final DFunc<Boolean> dFunc) {
        try {
            Iterator<? extends Oak.DownloadLink> iterator = list.iterator();
            boolean matched = false;

            while(iterator.hasNext()) {
                Oak.DownloadLink dlItem = iterator.next();
                String qualityType = tag.getQuality() + "p";
                if (Intrinsics.areEqual(dlItem.getType(), qualityType)) {
                    matched = true;
                    String address = dlItem.getAddress();
                    Intrinsics.checkExpressionValueIsNotNull(address, "item.address");
                    this.request = new Request(address, filePath);
                    this.request.setPriority(Priority.HIGH);
                    this.request.setNetworkType(NetworkType.ALL);
                    this.request.setTag(gson.toJson(tag));
                    this.fetch.getContentLengthForRequest(this.request, this.fromServer, new ResultCallback<Long>() {
                        public final void call(Long it) {
                            Intrinsics.checkParameterIsNotNull(it, "it");
                            File unfinishedFile = new File(DownloadManagerModule.this.getRequest().getFile());
                            // A partly downloaded file counts with its remaining size
                            long fileSize = unfinishedFile.exists() ? it - unfinishedFile.length() : it;
                            long downloadSize = fileSize + (long)DownloadManagerModule.this.safeMargin;
                            File storage = DownloadManagerModule.this.directory;
                            Intrinsics.checkExpressionValueIsNotNull(storage, "directory");
                            if (storage.getFreeSpace() > downloadSize) {
                                DownloadManagerModule.this.fetch.updateRequest(id, DownloadManagerModule.this.getRequest(), true, new ResultCallback<Download>() {
                                    public final void call(final Download it) {
                                        Intrinsics.checkParameterIsNotNull(it, "it");
                                        DownloadManagerModule.this.updateId(id, it.getId(), new DFunc<Boolean>() {
                                            public void call(boolean condition) {
                                                if (condition) {
                                                    DownloadManagerModule.this.fetch.retry(it.getId());
                                                    DownloadManagerModule.this.aliveFetch();
                                                    dFunc.call(true);
                                                }

                                            }
                                        });
                                    }
                                }, new ResultCallback<FetchError>() {
                                    public final void call(FetchError it) {
                                        Intrinsics.checkParameterIsNotNull(it, "it");
                                        DownloadManagerModule.this.sendErrorToHakim(901, "error on update request in update download link");
                                        dFunc.call(false);
                                    }
                                });
                            } else {
                                DownloadManagerModule.this.sendErrorToHakim(999, "user-not-free-space -- freeSize : " + DownloadManagerModule.this.directory.getFreeSpace() + " -- requestSize : " + it + " -- safeMargin : " + downloadSize);
                                dFunc.call(false);
                            }

                        }
                    }, new ResultCallback<FetchError>() {
                        public final void call(FetchError it) {
                            Intrinsics.checkParameterIsNotNull(it, "it");
                            DownloadManagerModule.this.sendErrorToHakim(900, "error on get content length in update download link");
                            dFunc.call(false);
                        }
                    });
                }
            }
            if (!matched) {
                dFunc.call(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @ReactMethod
    public final void requestSubtitle(@NotNull final String url, @NotNull final String fileName, @NotNull final Promise promise) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(fileName, "fileName");
        Intrinsics.checkParameterIsNotNull(promise, "promise");
        final String filePath = this.directory + "/filmgardi/" + fileName;
        if (!this.isInSubtitleFolder(filePath)) {
            promise.resolve(false);
            return;
        }
        Request subtitleRequest = new Request(url, filePath);
        subtitleRequest.setPriority(Priority.HIGH);
        subtitleRequest.setNetworkType(NetworkType.ALL);
        subtitleRequest.setTag((String)null);
        this.fetch.enqueue(subtitleRequest, new ResultCallback<Request>() {
            public final void call(Request it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                promise.resolve(true);
            }
        }, new ResultCallback<FetchError>() {
            public final void call(FetchError it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                promise.resolve(false);
            }
        });
    }

    final void requestAsSubtitle(@NotNull ArrayList<Subtitles> subtitles, @NotNull final DFunc<Boolean> dFunc) {
        final AtomicInteger remaining = new AtomicInteger(subtitles.size());
        for(Iterator<Subtitles> iterator = subtitles.iterator(); iterator.hasNext(); this.aliveFetch()) {
            Subtitles item = iterator.next();
            String directoryPath = String.valueOf(this.directory);
            Intrinsics.checkExpressionValueIsNotNull(item, "item");
            String filePath = directoryPath + "/filmgardi/" + item.getFileName();
            if (!this.isInSubtitleFolder(filePath)) {
                this.finishSubtitle(remaining, dFunc);
                continue;
            }
            String link = item.getLink();
            Intrinsics.checkExpressionValueIsNotNull(link, "item.link");
            Request subtitleRequest = new Request(link, filePath);
            subtitleRequest.setTag((String)null);
            subtitleRequest.setPriority(Priority.NORMAL);
            subtitleRequest.setNetworkType(NetworkType.ALL);
            this.fetch.enqueue(subtitleRequest, new ResultCallback<Request>() {
                public final void call(Request it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    DownloadManagerModule.this.finishSubtitle(remaining, dFunc);
                }
            }, new ResultCallback<FetchError>() {
                public final void call(FetchError it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    DownloadManagerModule.this.finishSubtitle(remaining, dFunc);
                }
            });
        }

    }

    private void finishSubtitle(AtomicInteger remaining, DFunc<Boolean> dFunc) {
        if (remaining.decrementAndGet() == 0) {
            dFunc.call(true);
        }
    }

    private final void removeSubtitle(String nid) {
        File subtitleFarsi = new File(this.directory + "/filmgardi/" + nid + "fa.srt");
        File subtitleEn = new File(this.directory + "/filmgardi/" + nid + "en.srt");
        if (subtitleFarsi.exists()) {
            subtitleFarsi.delete();
        }

        if (subtitleEn.exists()) {
            subtitleEn.delete();
        }

    }

    @ReactMethod
    public final void request(@NotNull final String url, @NotNull final String tag, @NotNull final Promise promise) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(promise, "promise");
        final String filePath = this.directory + "/filmgardi/" + System.currentTimeMillis() + "fg.mp4";
        final TagInfo info = (TagInfo)this.gson.fromJson(tag, TagInfo.class);
        final Request filmRequest = new Request(url, filePath);
        this.request = filmRequest;
        this.request.setPriority(Priority.HIGH);
        this.request.setNetworkType(NetworkType.ALL);
        this.request.setTag(tag);
        this.fetch.getContentLengthForRequest(this.request, this.fromServer, new ResultCallback<Long>() {
            public final void call(Long it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                long downloadSize = it + safeMargin;
                File storage = directory;
                Intrinsics.checkExpressionValueIsNotNull(storage, "directory");
                if (storage.getFreeSpace() > downloadSize) {
                    ArrayList<Subtitles> subtitles = info.getSubtitles();
                    Intrinsics.checkExpressionValueIsNotNull(subtitles, "tagJSON.subtitles");
                    if (!subtitles.isEmpty()) {
                        DownloadManagerModule.this.requestAsSubtitle(info.getSubtitles(), new DFunc<Boolean>() {
                            public void call(boolean condition) {
                                if (condition) {
                                    DownloadManagerModule.this.startDownload(filmRequest, promise);
                                    DownloadManagerModule.this.aliveFetch();
                                }

                            }
                        });
                    } else {
                        DownloadManagerModule.this.startDownload(filmRequest, promise);
                        DownloadManagerModule.this.aliveFetch();
                    }
                } else {
                    DownloadManagerModule.this.responseRequest.setCode(999);
                    DownloadManagerModule.this.responseRequest.setStatus(false);
                    DownloadManagerModule.this.responseRequest.setResponse(null);
                    DownloadManagerModule.this.sendErrorToHakim(999, "user-not-free-space -- freeSize : " + DownloadManagerModule.this.directory.getFreeSpace() + " -- requestSize : " + it + " -- safeMargin : " + downloadSize);
                    promise.resolve(DownloadManagerModule.this.gson.toJson(DownloadManagerModule.this.responseRequest));
                }

            }
        }, new ResultCallback<FetchError>() {
            public final void call(FetchError it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                DownloadManagerModule.this.responseRequest.setCode(0);
                DownloadManagerModule.this.responseRequest.setStatus(false);
                DownloadManagerModule.this.responseRequest.setResponse(null);
                promise.resolve(DownloadManagerModule.this.gson.toJson(DownloadManagerModule.this.responseRequest));
            }
        });
    }

    @ReactMethod
    public final void remove(final int id) {
        this.fetch.getDownload(id, new SingleCallback<Download>() {
            public final void call(Download download) {
                if (download != null && new File(download.getFile()).exists()) {
                    TagInfo tagInfo = (TagInfo)gson.fromJson(download != null ? download.getTag() : null, TagInfo.class);
                    (new File(download != null ? download.getFile() : null)).delete();
                    DownloadManagerModule.this.fetch.remove(id);
                    DownloadManagerModule.this.removeFromPapcos(id);
                    if (tagInfo != null) {
                        String nid = tagInfo.getNid();
                        Intrinsics.checkExpressionValueIsNotNull(nid, "tagInfo.nid");
                        DownloadManagerModule.this.removeSubtitle(nid);
                    }

                    DownloadManagerModule.this.killFetch();
                } else {
                    DownloadManagerModule.this.fetch.remove(id);
                    DownloadManagerModule.this.removeFromPapcos(id);
                    DownloadManagerModule.this.killFetch();
                }

            }
        });
    }

    @ReactMethod
    public final void pause(int id) {
        this.fetch.pause(id);
        this.killFetch();
    }

    @ReactMethod
    public final void resume(int id) {
        this.fetch.resume(id);
        this.aliveFetch();
    }

    @ReactMethod
    public final void cancel(int id) {
        this.fetch.remove(id);
        this.killFetch();
    }

    @ReactMethod
    public final void getStatus(String userStatusJSON, final Promise promise) {
        Intrinsics.checkParameterIsNotNull(userStatusJSON, "userStatusJSON");
        Intrinsics.checkParameterIsNotNull(promise, "promise");
        final StatusInfo userStatus = (StatusInfo)this.gson.fromJson(userStatusJSON, StatusInfo.class);
        String expireTime = userStatus != null ? userStatus.getExpireTime() : null;
        Long expireUser = expireTime != null ? Long.parseLong(expireTime) : null;

        try {
            if (expireUser != null && expireUser != 0L) {
                final Long expireUserCopy = expireUser;
                this.fetch.getDownloads(new ResultCallback<List<? extends Download>>() {
                    public final void call(List<? extends Download> it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        String uid = userStatus.getUid();
                        Intrinsics.checkExpressionValueIsNotNull(uid, "userStatus.uid");
                        promise.resolve(gson.toJson(DownloadManagerModule.this.getDownloadList(it, expireUserCopy, uid)));
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @ReactMethod
    public final void getCompleteDownload(final Promise promise) {
        Intrinsics.checkParameterIsNotNull(promise, "promise");

        try {
            this.fetch.getDownloadsWithStatus(Status.COMPLETED, new ResultCallback<List<? extends Download>>() {
                public final void call(List<? extends Download> it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    promise.resolve(gson.toJson(DownloadManagerModule.this.getDownloadOffline(it)));
                }
            });
        } catch (Exception e) {
            promise.resolve(this.gson.toJson(new ArrayList()));
            e.printStackTrace();
        }

    }

    @ReactMethod
    public final void retry(final int id, @NotNull final Promise promise) {
        Intrinsics.checkParameterIsNotNull(promise, "promise");

        try {
            this.fetch.getDownload(id, new SingleCallback<Download>() {
                public final void call(final Download download) {
                    final TagInfo info = (TagInfo) gson.fromJson(download != null ? download.getTag() : null, TagInfo.class);
                    ApiService service = apiService;
                    Intrinsics.checkExpressionValueIsNotNull(info, "tag");
                    String jwt = info.getJwt();
                    Intrinsics.checkExpressionValueIsNotNull(jwt, "tag.jwt");
                    String uid = info.getUid();
                    Intrinsics.checkExpressionValueIsNotNull(uid, "tag.uid");
                    String client = gson.toJson(new Client());
                    Intrinsics.checkExpressionValueIsNotNull(client, "gson.toJson(Client())");
                    int duration;
                    if (info.getDuration() == null) {
                        duration = 1;
                    } else {
                        duration = info.getDuration() * 7950;
                    }

                    service.getUrlFromOak(jwt, uid, client, duration).enqueue(new Callback<BalootResponse>() {
                        public void onResponse(@NotNull Call<BalootResponse> call, @NotNull RetrofitResponse<BalootResponse> response) {
                            Intrinsics.checkParameterIsNotNull(call, "call");
                            Intrinsics.checkParameterIsNotNull(response, "response");

                            try {
                                if (response.isSuccessful()) {
                                    BalootResponse it = response.body();
                                    List<Oak.DownloadLink> downloadLinks;
                                    label26:
                                    {
                                        Oak body;
                                        if (it != null) {
                                            body = it.getBody();
                                            if (body != null) {
                                                downloadLinks = body.getDownloadLinks();
                                                break label26;
                                            }
                                        }

                                        downloadLinks = null;
                                    }

                                    List<Oak.DownloadLink> list = downloadLinks;
                                    if (list != null) {
                                        String filePath = download != null ? download.getFile() : null;
                                        if (filePath != null) {
                                            Intrinsics.checkExpressionValueIsNotNull(info, "tag");
                                            DownloadManagerModule.this.updateDownloadLink(id, filePath, info, list, new DFunc<Boolean>() {
                                                public void call(boolean condition) {
                                                    if (condition) {
                                                        DownloadManagerModule.this.responseRequest.setCode(200);
                                                        DownloadManagerModule.this.responseRequest.setStatus(true);
                                                        DownloadManagerModule.this.responseRequest.setResponse(null);
                                                        promise.resolve(DownloadManagerModule.this.gson.toJson(DownloadManagerModule.this.responseRequest));
                                                    } else {
                                                        DownloadManagerModule.this.responseRequest.setCode(201);
                                                        DownloadManagerModule.this.responseRequest.setStatus(true);
                                                        DownloadManagerModule.this.responseRequest.setResponse(null);
                                                        promise.resolve(DownloadManagerModule.this.gson.toJson(DownloadManagerModule.this.responseRequest));
                                                    }

                                                }
                                            });
                                        }
                                    } else {
                                        responseRequest.setCode(401);
                                        responseRequest.setStatus(false);
                                        responseRequest.setResponse(null);
                                        promise.resolve(gson.toJson(responseRequest));
                                    }
                                } else {
                                    responseRequest.setCode(500);
                                    responseRequest.setStatus(false);
                                    responseRequest.setResponse(null);
                                    promise.resolve(gson.toJson(responseRequest));
                                }
                            } catch (Exception e) {
                                responseRequest.setCode(500);
                                responseRequest.setStatus(false);
                                responseRequest.setResponse(null);
                                promise.resolve(gson.toJson(responseRequest));
                                e.printStackTrace();
                            }

                        }

                        public void onFailure(@NotNull Call<BalootResponse> call, @NotNull Throwable t) {
                            Intrinsics.checkParameterIsNotNull(call, "call");
                            Intrinsics.checkParameterIsNotNull(t, "t");

                            try {
                                if (info.getDuration() != null) {
                                    DownloadManagerModule.this.sendErrorToHakim(400, "Film-Not-Duration-Oak-Bad-Request");
                                } else {
                                    DownloadManagerModule.this.sendErrorToHakim(300, "Could-Not-Get-Url-From-Oak");
                                }

                                responseRequest.setCode(500);
                                responseRequest.setStatus(false);
                                responseRequest.setResponse(null);
                                promise.resolve(gson.toJson(responseRequest));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                }
            });
        } catch (Exception e) {
            this.responseRequest.setCode(500);
            this.responseRequest.setStatus(false);
            this.responseRequest.setResponse(null);
            promise.resolve(this.gson.toJson(this.responseRequest));
            e.printStackTrace();
        }

    }

    @ReactMethod
    public final void isFilmExist(@NotNull String nid, @NotNull String quality, @NotNull Promise promise) {
        Intrinsics.checkParameterIsNotNull(nid, "nid");
        Intrinsics.checkParameterIsNotNull(quality, "quality");
        Intrinsics.checkParameterIsNotNull(promise, "promise");
        File papcoFile = new File(AppConfig.addressPapco);
        File papcoAlternativeFile = new File(AppConfig.addressPapcoAlternative);
        if (papcoFile.exists()) {
            promise.resolve(this.readFilmInFile(nid, quality, papcoFile));
        } else if (papcoAlternativeFile.exists()) {
            promise.resolve(this.readFilmInFile(nid, quality, papcoAlternativeFile));
        } else {
            promise.resolve(false);
        }

    }

    @ReactMethod
    public final void getSubtitle(String nid, Promise promise) {
        ArrayList list = new ArrayList();
        File subtitleFarsi = new File(this.directory + "/filmgardi/" + nid + "fa.srt");
        File subtitleEn = new File(this.directory + "/filmgardi/" + nid + "en.srt");
        String path;
        if (subtitleFarsi.exists()) {
            path = subtitleFarsi.toString();
            Intrinsics.checkExpressionValueIsNotNull(path, "subtitleFarsi.toString()");
            list.add(this.setSubtitle(path, "fa"));
        }

        if (subtitleEn.exists()) {
            path = subtitleEn.toString();
            Intrinsics.checkExpressionValueIsNotNull(path, "subtitleEn.toString()");
            list.add(this.setSubtitle(path, "en"));
        }

        promise.resolve(this.gson.toJson(list));
    }

    @ReactMethod
    public final void isSubtitleExist(@NotNull String fileName, @NotNull Promise promise) {
        Intrinsics.checkParameterIsNotNull(fileName, "fileName");
        Intrinsics.checkParameterIsNotNull(promise, "promise");
        String filePath = this.directory + "/filmgardi/" + fileName;
        File file = new File(filePath);
        if (file.exists()) {
            promise.resolve(true);
        } else {
            promise.resolve(false);
        }

    }

    public DownloadManagerModule(@NotNull ReactApplicationContext context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.apiService = ServiceImp.INSTANCE.createApi();
        this.fetchConfiguration = (new FetchConfiguration.Builder(this.context)).setStorageResolver(new DownloadStorageResolver(this.context, Utils.INSTANCE.getFileTempDir(this.context))).setAutoRetryMaxAttempts(AUTO_RETRY).setDownloadConcurrentLimit(5).build();
        this.fetch = Fetch.Impl.getInstance(this.fetchConfiguration);
        this.hakimNative = new HakimNative();
        this.gson = new Gson();
        this.errorCode = 0;
        this.responseRequest = new Response();
        this.fetchListener = (FetchListener)(new FetchListener() {
            public void onQueued(@NotNull Download download, boolean waitingOnNetwork) {
                Intrinsics.checkParameterIsNotNull(download, "download");
            }

            public void onWaitingNetwork(@NotNull Download download) {
                Intrinsics.checkParameterIsNotNull(download, "download");
            }

            public void onCompleted(@NotNull Download download) {
                Intrinsics.checkParameterIsNotNull(download, "download");
            }

            public void onError(@NotNull Download download, @NotNull FetchError error, @Nullable Throwable throwable) {
                Intrinsics.checkParameterIsNotNull(download, "download");
                Intrinsics.checkParameterIsNotNull(error, "error");
                Integer lastCode = DownloadManagerModule.this.errorCode;
                Http.Response httpResponse = error.getHttpResponse();
                // Reports only when the HTTP code differs from the last reported one
                if (!Intrinsics.areEqual(lastCode, httpResponse != null ? httpResponse.getCode() : null)) {
                    httpResponse = error.getHttpResponse();
                    DownloadManagerModule.this.errorCode = httpResponse != null ? httpResponse.getCode() : null;
                    File file = new File(download.getFile());
                    DownloadManagerModule.this.sendErrorToHakim(963, "Error From Download Manager - " + error.getValue());
                    file.deleteOnExit();
                }

            }

            public void onDownloadBlockUpdated(@NotNull Download download, @NotNull DownloadBlock downloadBlock, int totalBlocks) {
                Intrinsics.checkParameterIsNotNull(download, "download");
                Intrinsics.checkParameterIsNotNull(downloadBlock, "downloadBlock");
            }

            public void onStarted(@NotNull Download download, @NotNull List<? extends DownloadBlock> downloadBlocks, int totalBlocks) {
                Intrinsics.checkParameterIsNotNull(download, "download");
                Intrinsics.checkParameterIsNotNull(downloadBlocks, "downloadBlocks");
            }

            public void onAdded(@NotNull Download download) {
                Intrinsics.checkParameterIsNotNull(download, "download");
            }

            public void onResumed(@NotNull Download download) {
                Intrinsics.checkParameterIsNotNull(download, "download");
            }

            public void onCancelled(@NotNull Download download) {
                Intrinsics.checkParameterIsNotNull(download, "download");
            }

            public void onRemoved(@NotNull Download download) {
                Intrinsics.checkParameterIsNotNull(download, "download");
                (new File(download.getFile())).deleteOnExit();
                DownloadManagerModule.this.killFetch();
            }

            public void onDeleted(@NotNull Download download) {
                Intrinsics.checkParameterIsNotNull(download, "download");
                (new File(download.getFile())).deleteOnExit();
                DownloadManagerModule.this.killFetch();
            }

            public void onProgress(@NotNull Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
                Intrinsics.checkParameterIsNotNull(download, "download");
            }

            public void onPaused(@NotNull Download download) {
                Intrinsics.checkParameterIsNotNull(download, "download");
            }
        });
    }

    public final void setRequest(@NotNull Request request) {
        Intrinsics.checkParameterIsNotNull(request, "<set-?>");
        this.request = request;
    }

    @NotNull
    public final Request getRequest() {
        Request current = this.request;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("request");
        }

        return current;
    }

    @Metadata(
            mv = {1, 1, 15},
            bv = {1, 0, 3},
            k = 1,
            d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0005"},
            d2 = {"Lco/selmeno/downloadManager/DownloadManagerModule$Companion;", "", "()V", "AUTO_RETRY", "", "app_release"}
    )
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
