package co.selmeno.networking.builder;

import kotlin.Metadata;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import co.selmeno.networking.controller.NetworkController;
import co.selmeno.service.JSApiService;
import co.selmeno.service.utils.ServiceImp;

@Metadata(
   mv = {1, 1, 15},
   bv = {1, 0, 3},
   k = 1,
   d1 = {"\u0000\u0018\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\u0018\u00002\u00020\u0001B\u0005¢\u0006\u0002\u0010\u0002J\u000e\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006¨\u0006\u0007"},
   d2 = {"Lco/selmeno/networking/builder/NetworkBuilder;", "", "()V", "jsNetworking", "Lco/selmeno/networking/controller/NetworkController;", "context", "Landroid/content/Context;", "app_release"}
)
public final class NetworkBuilder {
   public final NetworkController jsNetworking(Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      JSApiService service = ServiceImp.INSTANCE.createJSApi(context);
      return new NetworkController(service);
   }
}
