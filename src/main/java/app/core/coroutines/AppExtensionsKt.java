package app.core.coroutines;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;

import androidx.navigation.NavController;

import app.base.behaviour.ExecuteUseCaseContinuation;
import app.base.behaviour.InvokeJobContinuation;
import app.base.behaviour.RefreshTokenContinuation;
import app.base.ui.BaseActivity;
import app.base.ui.BaseViewModel;
import app.dispatch.CoroutineDispatchers;
import app.loading.state.ViewStatus;
import app.core.result2.ApiResult;
import app.navigation.NavOptionsProvider;
import app.search.filter.StateHelper;
import app.state.global.GlobalStateManager;

import d1.a.b0;
import d1.a.b2.e;
import d1.a.c2.i_2;
import d1.a.d1_2;
import d1.a.k0;
import d1.a.z;

import o0.a.a.a.v0.m.k1.c;
import o0.s;
import o0.w.d;
import o0.w.f;
import o0.w.h;
import o0.z.b.l;
import o0.z.b.q;
import o0.z.c.j;

import y0.l.b.m;
import y0.r.k;
import y0.r.o;
import y0.r.u.b;

public final class AppExtensionsKt {

    /**
     * The [navigateUp] method navigates up from the fragment's current destination.
     */public static final void navigateUp(m fragment) {
        j.e(fragment, "$this$back");
        j.f(fragment, "$this$findNavController");
        NavController controller = b.k1(fragment);
        j.b(controller, "NavHostFragment.findNavController(this)");
        controller.j();
    }

    /**
     * The [changeStartDestination] method update the graph of the navigation component.
     */public static final void changeStartDestination(m fragment, int graphId, int destination) {
        j.e(fragment, "$this$changeStartDestination");
        j.f(fragment, "$this$findNavController");
        NavController controller = b.k1(fragment);
        j.b(controller, "NavHostFragment.findNavController(this)");
        y0.r.j node = controller.e().m(graphId, true);
        // If the node found for graphId is not of type k, the call changes nothing.
        if (node instanceof k) {
            ((k) node).n(destination);
        }
    }

    /**
     * The [createUserSessionPair] method applies the token and returns the user session
     * paired with whether that session differs from "1".
     */public static final o0.k<String, Boolean> createUserSessionPair(String accessToken) {
        j.e(accessToken, "accessToken");
        // The token is applied before the session is read. For example, session "1" gives ("1",
        // false) and any other value gives (value, true).
        GlobalStateManager.applyToken(accessToken);
        String value = GlobalStateManager.getState().getUserSession();
        String userSession = GlobalStateManager.getState().getUserSession();
        return new o0.k<>(value , !userSession.equals("1"));
    }

    /**
     * The [createFlowChannel] method provides the wrapper in which the [ApiResult] data
     * is parcelized to be served on coroutine scope.
     */public static final <T> d1.a.c2.b<ApiResult<T>> createFlowChannel(l<? super d<? super d1.a.c2.b<? extends ApiResult<T>>>, ? extends Object> block) {
        j.e(block, "block");
        ExecuteUseCaseContinuation flowBlock = new ExecuteUseCaseContinuation(block, null);
        d1.a.c2.b flow = new i_2<>(flowBlock);
        f context = k0.c;
        // Throws IllegalArgumentException when the context holds an element under d1_2.f_3, which
        // the message reports as a job.
        if ((context.get(d1_2.f_3) == null ? 1 : 0) == 0) {
            String message = "Flow context cannot contain job in it. Had " + context;
            throw new IllegalArgumentException(message.toString());
        }
        // When the context equals h.h, the flow is returned unwrapped.
        if (!j.a(context, h.h)) {
            // A flow that is already a d1.a.c2.o.j gets the context through c(...); any other flow
            // is wrapped in d1.a.c2.o.h.
            if (flow instanceof d1.a.c2.o.j) {
                flow = ((d1.a.c2.o.j) flow).c(context, -3, e.SUSPEND);
            } else {
                flow = new d1.a.c2.o.h<>(flow, context, 0, null, 12);
            }
        }
        return flow;
    }

    /**
     * The [getArgument] method returns the fragment argument stored under the key,
     * or null when the fragment has no arguments.
     */public static final <T> T getArgument(m fragment, String key) {
        j.e(fragment, "$this$getArgument");
        j.e(key, "key");
        Bundle arguments = fragment.m_2;
        // The cast is unchecked, so a wrong T fails later at the caller with ClassCastException,
        // not here.
        return arguments != null ? (T) arguments.get(key) : null;
    }

    /**
     * The [getArgumentDeepLink] method provides the fragment string argument
     * from the deeplink.
     */public static final String getArgumentDeepLink(m fragment, String key) {
        j.e(fragment, "$this$getArgumentDeepLink");
        j.e(key, "key");
        Bundle process = fragment.m_2;
        // Returns null both when the key is absent and when the stored value is not a String.
        return process != null ? process.getString(key,null) : null;
    }

    /**
     * The [launchActionJob] method marks the action as loading and launches the block
     * in the view model scope on the given dispatcher.
     */public static final d1_2 launchActionJob(BaseViewModel viewModel, String actionType, z dispatcher, q<? super b0, ? super String, ? super d<? super s>, ? extends Object> block) {
        j.e(viewModel, "$this$invokeJob");
        j.e(actionType, "actionType");
        j.e(dispatcher, "dispatcher");
        j.e(block, "block");
        // Loading is set to true before the job starts. In this file only dispatchResponse sets it
        // back to false.
        BaseViewModel.updateLoadingState(viewModel, actionType, true, null, 4, null);
        return c.b0(y0.h.b.f.F(viewModel), dispatcher, null, new InvokeJobContinuation(block, actionType, null), 2, null);
    }

    /**
     * The [isKeyboardOpen] method evaluates the height of the keyboard on the mobile device side,
     * to define the displayable area on the [ViewBinding] property.
     */public static final boolean isKeyboardOpen(BaseActivity<?> baseActivity) {
        j.e(baseActivity, "$this$isKeyboardOpen");
        Rect rect = new Rect();
        y0.a0.a binding = baseActivity.binding;
        boolean isOpen = false;
        // Returns false when the binding or its root view is null.
        if (binding != null) {
            View view = binding.a();
            if (view != null) {
                View it = view;
                it.getWindowVisibleDisplayFrame(rect);
                j.d(it, "it");
                // Example: a 2000px view with a 1400px visible frame gives 600. At density 3.0 the
                // 50dp threshold is 150px, so the keyboard counts as open.
                int heightDifference = it.getHeight() - rect.height();
                j.e(baseActivity, "$this$convertDpToPx");
                Resources resources = baseActivity.getResources();
                j.d(resources, "this.resources");
                // the keyboard counts as open when more than 50dp of the view is covered
                if (heightDifference > Math.round(TypedValue.applyDimension(1, 50.0F, resources.getDisplayMetrics()))) {
                    isOpen = true;
                }
            }
        }
        return isOpen;
    }

    /**
     * The [navigate] method navigates to [fromExclude] with the bundle of arguments and the
     * default nav options, only when the current destination is [from].
     */public static final void navigate(m fragment, int from, int fromExclude, Bundle arg) {
        j.e(fragment, "$this$navigate");
        j.f(fragment, "$this$findNavController");
        NavController controller =b.k1(fragment);
        j.b(controller, "NavHostFragment.findNavController(this)");
        y0.r.j backStack = controller.c();
        // When there is no current destination or its id is not from, nothing happens. This stops
        // a repeated call from navigating twice after leaving from.
        if (backStack != null && backStack.j_2 == from) {
            j.f(fragment, "$this$findNavController");
            NavController navController = b.k1(fragment);
            j.b(navController, "NavHostFragment.findNavController(this)");
            o defaultOptions = NavOptionsProvider.defaultOptions;
            o navOptions = NavOptionsProvider.defaultOptions;
            j.e(navController, "$this$move");
            j.e(navOptions, "navOptions");
            navController.h(fromExclude, arg,navOptions);
        }
    }

    /**
     * The [openExternalApplication] method launches a view intent for the path,
     * optionally restricted to the given package.
     */public static final void openExternalApplication(m fragment, String path, String packageName) {
        j.e(fragment, "$this$openExternalApplication");
        j.e(path, "path");
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(path));
        // With a null packageName, any activity that handles the URI may open it.
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        // Throws ActivityNotFoundException when no activity matches the intent.
        fragment.W0().startActivity(intent);
    }

    /**
     * The [popBackStack] method pops the back stack of the navigation component
     * up to the given destination.
     */public static final void popBackStack(m fragment, int id, boolean strategy) {
        j.e(fragment, "$this$popBackStack");
        j.f(fragment, "$this$findNavController");
        NavController controller = b.k1(fragment);
        j.b(controller, "NavHostFragment.findNavController(this)");
        controller.l(id,strategy);
    }

    /**
     * The [refreshToken] method runs the block as an action job wrapped in a [RefreshTokenContinuation].
     */
    public static
    final void refreshToken(BaseViewModel viewModel, String action, CoroutineDispatchers dispatcher, SharedPreferences sharedPreferences, q<? super String, ? super String, ? super d<? super s>, ? extends Object> block) {
        j.e(viewModel, "$this$refreshToken");
        j.e(action, "action");
        j.e(dispatcher, "dispatcher");
        j.e(sharedPreferences, "sharedPreferences");
        j.e(block, "block");
        // The block always runs on the main dispatcher, whatever the caller's context.
        launchActionJob(viewModel, action, dispatcher.main, new RefreshTokenContinuation(sharedPreferences, block,null));
    }

    /**
     * The [dispatchResponse] method provides a strategy for mapping [ViewStatus] based on the status of [ApiResult].
     * **/
    public static
    final void dispatchResponse(BaseViewModel viewModel, String actionType, ApiResult<?> response) {

        j.e(viewModel, "$this$separation");
        j.e(actionType, "actionType");
        j.e(response, "response");
        // Loading is cleared before the result is delivered, so handlers already see it as
        // finished.
        BaseViewModel.updateLoadingState(viewModel, actionType, false, null, 4, null);
        // An ApiResult that is neither Success nor Failure only clears loading, and nothing is
        // posted.
        if (response instanceof ApiResult.Success) {
            viewModel.onResponse(((ApiResult.Success) response).getBody(), ViewStatus.SUCCESS,actionType);
        }else if (response instanceof ApiResult.Failure) {
            ApiResult.Failure<?> it = (ApiResult.Failure) response;
            viewModel.postMessage(actionType, it.getMessage(), ViewStatus.FAILED,it.getCode());
        }
    }

    /**
     * The [shareWithExternalApplication] method starts a chooser for sharing the text
     * as plain text with an external application.
     */public static final void shareWithExternalApplication(m fragment, String text) {
        j.e(fragment, "$this$shareWithExternalApplication");
        j.e(text, "text");
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", text);
        intent.setType("text/plain");
        Intent chooser = Intent.createChooser(intent, (CharSequence) null);
        fragment.W0().startActivity(chooser);
    }

    /**
     * The [setPasswordVisibility] method sets the end drawable, shows or hides the password
     * text and keeps the cursor at the end.
     */
    public static
    final void setPasswordVisibility(EditText editText, int r, boolean state) {
        j.e(editText, "editText");
        // Sets r as the end drawable and clears the start, top and bottom drawables.
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, r, 0);
        // When state is true the text is shown; when false it is masked.
        if (state) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Moves the cursor back to the end after the transformation is swapped.
        editText.setSelection(editText.length());
    }

    /**
     * The [saveAccessToken] method saves the token in shared preferences and applies
     * the stored token to the global state manager.
     */public static final void saveAccessToken(SharedPreferences sharedPreferences, String accessToken) {
        j.e(sharedPreferences, "sharedPreferences");
        j.e(accessToken, "accessToken");
        // The token is read back after writing, so global state gets the stored value rather than
        // the argument.
        StateHelper.writeToken(sharedPreferences, accessToken, false);
        String str = StateHelper.readToken(sharedPreferences);
        // When nothing can be read back, global state keeps its previous token.
        if (str != null) {
            GlobalStateManager.applyToken(str);
        }
    }
}
