package co.selmeno.networking.utils;

import kotlin.Metadata;

@Metadata(
   mv = {1, 1, 15},
   bv = {1, 0, 3},
   k = 1,
   d1 = {"\u0000\u0012\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0010\t\n\u0000\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002¢\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\u0000¨\u0006\u0005"},
   d2 = {"Lco/selmeno/networking/utils/NetworkUtils;", "", "()V", "NETWORK_TIMEOUT", "", "app_release"}
)
public final class NetworkUtils {
   public static final long NETWORK_TIMEOUT = 15000L;
   public static final NetworkUtils INSTANCE = new NetworkUtils();
}
