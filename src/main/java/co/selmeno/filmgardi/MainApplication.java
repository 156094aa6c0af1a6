/*
 * Sets up the app process for React Native. The application supplies the host that lists native
 * packages and the JS entry module. On create it loads native libraries, turns off right-to-left
 * layout, starts the push client with credentials from AppConfig and routes native crashes to
 * HakimNative for reporting. The host is built once as a final field and handed out by
 * getReactNativeHost. On terminate the push client is dismissed before the framework's own
 * teardown runs.
 */
package co.selmeno.filmgardi;

import Ca.ReactExtraPackage;

import Da.ReactLibraryPackage;

import WWT.I18nUtil;

import XUH.ReactNativeHost;
import XUH.ReactApplication;
import XUH.MainReactPackage;
import XUH.ReactPackage;

import android.app.Application;

import co.selmeno.api.ApiSystemPackage;
import co.selmeno.config.AppConfig;
import co.selmeno.downloadManager.DownloadManagerPackage;
import co.selmeno.hakim.HakimNative;
import co.selmeno.networking.NetworkingPackage;
import co.selmeno.splash.SplashScreenPackage;
import co.selmeno.videoPlayer.VideoPlayerPackage;
import co.selmeno.webview.WebViewPackage;

import com.adpdigital.push.AdpPushClient;
import com.adpdigital.push.ChabokNotification;
import com.adpdigital.push.ChabokNotificationAction;
import com.adpdigital.push.NotificationHandler;
import com.adpdigital.push.rn.ChabokReactBridge;
import com.facebook.soloader.SoLoader;
import com.masteratul.exceptionhandler.ReactNativeExceptionHandlerModule;

import da.CustomReactPackage;

import fa.NativeExceptionHandler;

import java.util.List;

public class MainApplication extends Application implements ReactApplication {
    public AdpPushClient chabok=null;
    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

    /**
     * Built once per Application instance; getReactNativeHost returns this same object every time.
     */
    public final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
            // With developer support off, the packaged JS bundle is used rather than a development
            // server.
            return false;
        }

        @Override
        public List<ReactPackage> getPackages() {
            // Starts from the packages MainReactPackage provides and appends the app's own; the
            // list returned here is what this host exposes to JavaScript.
            List<ReactPackage> packages = new MainReactPackage(this).getPackages();
            packages.add(new CustomReactPackage());
            packages.add(new DownloadManagerPackage());
            packages.add(new VideoPlayerPackage());
            packages.add(new ApiSystemPackage());
            packages.add(new WebViewPackage());
            packages.add(new NetworkingPackage());
            packages.add(new SplashScreenPackage());
            packages.add(new ReactLibraryPackage());
            packages.add(new ReactExtraPackage());

            return packages;
        }



        @Override
        public String getJSMainModuleName() {
            // Names the JS module the bundle starts from.
            return "index";
        }
    };


    @Override
    public void onCreate() {
        super.onCreate();
        // Native libraries must be loadable before any React Native code runs, so this comes right
        // after super.onCreate; false means no exopackage.
        SoLoader.init(this, /* native exopackage */ false);
        // Passing false keeps layouts left to right even in right-to-left locales.
        I18nUtil.getInstance().allowRTL(getApplicationContext(), false);
        if ( chabok==null){
            // Registers the push client with MainActivity as the activity to open and with the id,
            // key and login values from AppConfig. The later AdpPushClient.get() calls rely on
            // this init having run first.
            AdpPushClient.init(getApplicationContext(), MainActivity.class, AppConfig.appID, AppConfig.apiKEY, AppConfig.userName, AppConfig.passWord);
            // Selects the production push setting rather than development.
            AdpPushClient.get().setDevelopment(false);
            // Passes each opened notification to the React bridge so JavaScript hears of it, then
            // returns the default handling result.
            AdpPushClient.get().addNotificationHandler(new NotificationHandler() {
                @Override
                public boolean notificationOpened(ChabokNotification notification, ChabokNotificationAction action) {
                    ChabokReactBridge.notificationOpened(notification, action);
                    return super.notificationOpened(notification, action);
                }
            });
        }
        // Sends the message of each uncaught native exception off through HakimNative; the handler
        // does not call the uncaughtExceptionHandler it is given.
        ReactNativeExceptionHandlerModule.setNativeExceptionHandler(new NativeExceptionHandler() {
            @Override
            public void handleNativeException(Thread thread, Throwable throwable, Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
                HakimNative hakimNative = new HakimNative();
                hakimNative.callHakimWithOutAsync(throwable.getMessage());
            }
        });



        ReactNativeExceptionHandlerModule.setNativeExceptionHandler(new NativeExceptionHandler() {
            @Override
            public void handleNativeException(Thread thread, Throwable throwable, Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
                HakimNative hakimNative = new HakimNative();
                hakimNative.callHakimWithOutAsync(throwable.getMessage());
            }
        });

    }

    @Override
    public void onTerminate() {
        // Releases the push client before the framework's onTerminate runs.
        AdpPushClient.get().dismiss();
        super.onTerminate();
    }
}
