package co.selmeno.networking.utils;

import kotlin.Metadata;

@Metadata(
   mv = {1, 1, 15},
   bv = {1, 0, 3},
   k = 1,
   d1 = {"\u0000\u0014\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0004\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002¢\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\u0000R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\u0000R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\u0000R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\u0000¨\u0006\b"},
   d2 = {"Lco/selmeno/networking/utils/Message;", "", "()V", "IO_ERROR", "", "POST_METHOD_BODY", "TIMEOUT_CONNECTION", "UNKNOWN_ERROR", "app_release"}
)
public final class Message {
   public static final String POST_METHOD_BODY = "ین درخواست نیاز به بدنه دارد";
   public static final String TIMEOUT_CONNECTION = "خطا در اتصال به سرور";
   public static final String UNKNOWN_ERROR = "خطا ناشناخته";
   public static final String IO_ERROR = "خطا در شبکه";
   public static final Message INSTANCE = new Message();
}
