/*
 * Holds one Kotlin function per payment outcome as its only state. Each getter returns whichever
 * function was last set, so a callback read before anything replaced it is the default. The ?
 * super bounds let a function typed for a wider input, such as Function1<Object, Unit>, be stored
 * in place of one for String or PaymentInfo.
 */
package app.payment.callbacks;

import co.selmeno.payment.model.PaymentInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The outcomes of one market payment. A payment handler makes a fresh instance for each event and
 * lets the web view fill it (CallbackRegistrar) before calling the one that applies.
 */
public final class PaymentCallbacks {
    /**
     * Each default returns Unit and does nothing, so invoking an outcome that was never set has no
     * effect.
     */
    private Function1<? super String, Unit> messageCallback = message -> Unit.INSTANCE;
    private Function1<? super PaymentInfo, Unit> paymentSuccessCallback = info -> Unit.INSTANCE;
    private Function0<Unit> cancelCallback = () -> Unit.INSTANCE;

    public Function1<? super String, Unit> getMessageCallback() {
        return messageCallback;
    }

    public void setMessageCallback(Function1<? super String, Unit> messageCallback) {
        this.messageCallback = messageCallback;
    }

    public Function1<? super PaymentInfo, Unit> getPaymentSuccessCallback() {
        return paymentSuccessCallback;
    }

    public void setPaymentSuccessCallback(Function1<? super PaymentInfo, Unit> paymentSuccessCallback) {
        this.paymentSuccessCallback = paymentSuccessCallback;
    }

    public Function0<Unit> getCancelCallback() {
        return cancelCallback;
    }

    public void setCancelCallback(Function0<Unit> cancelCallback) {
        this.cancelCallback = cancelCallback;
    }
}
