package app.core.coroutines;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;

import androidx.navigation.NavController;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBinding;

import app.base.behaviour.BaseBehaviorViewModelKt;
import app.base.behaviour.BaseBehaviourUseCaseKt;
import app.base.ui.BaseActivity;
import app.base.ui.BaseViewModel;
import app.dispatch.CoroutineDispatchers;
import app.loading.state.ViewStatus;
import app.core.result2.ApiResult;
import app.navigation.NavOptionsProvider;
import app.search.filter.StateHelper;
import app.state.global.GlobalStateManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class AppExtensionsKt {

    /**
     * The [navigateUp] method navigates up from the fragment's current destination.
     */public static final void navigateUp(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "$this$back");
        Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
        NavController controller = NavHostFragment.findNavController(fragment);
        Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
        controller.navigateUp();
    }

    /**
     * The [changeStartDestination] method update the graph of the navigation component.
     */public static final void changeStartDestination(Fragment fragment, int graphId, int destination) {
        Intrinsics.checkNotNullParameter(fragment, "$this$changeStartDestination");
        Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
        NavController controller = NavHostFragment.findNavController(fragment);
        Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
        NavDestination node = controller.getGraph().findNode(graphId);
        // If the node found for graphId is not of type k, the call changes nothing.
        if (node instanceof NavGraph) {
            ((NavGraph) node).setStartDestination(destination);
        }
    }

    /**
     * The [createUserSessionPair] method applies the token and returns the user session
     * paired with whether that session differs from "1".
     */public static final kotlin.Pair<String, Boolean> createUserSessionPair(String accessToken) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        // The token is applied before the session is read. For example, session "1" gives ("1",
        // false) and any other value gives (value, true).
        GlobalStateManager.applyToken(accessToken);
        String value = GlobalStateManager.getState().getUserSession();
        String userSession = GlobalStateManager.getState().getUserSession();
        return new kotlin.Pair<>(value , !userSession.equals("1"));
    }

    /**
     * The [createFlowChannel] method provides the wrapper in which the [ApiResult] data
     * is parcelized to be served on coroutine scope.
     */public static final <T> Flow<ApiResult<T>> createFlowChannel(Function1<? super Continuation<? super Flow<? extends ApiResult<T>>>, ? extends Object> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        Flow flow = BaseBehaviourUseCaseKt.execute((Function1) block);
        CoroutineContext context = Dispatchers.getIO();
        // The flow runs on the IO dispatcher, whatever the collector's context.
        flow = FlowKt.flowOn(flow, context);
        return flow;
    }

    /**
     * The [getArgument] method returns the fragment argument stored under the key,
     * or null when the fragment has no arguments.
     */public static final <T> T getArgument(Fragment fragment, String key) {
        Intrinsics.checkNotNullParameter(fragment, "$this$getArgument");
        Intrinsics.checkNotNullParameter(key, "key");
        Bundle arguments = fragment.getArguments();
        // The cast is unchecked, so a wrong T fails later at the caller with ClassCastException,
        // not here.
        return arguments != null ? (T) arguments.get(key) : null;
    }

    /**
     * The [getArgumentDeepLink] method provides the fragment string argument
     * from the deeplink.
     */public static final String getArgumentDeepLink(Fragment fragment, String key) {
        Intrinsics.checkNotNullParameter(fragment, "$this$getArgumentDeepLink");
        Intrinsics.checkNotNullParameter(key, "key");
        Bundle process = fragment.getArguments();
        // Returns null both when the key is absent and when the stored value is not a String.
        return process != null ? process.getString(key,null) : null;
    }

    /**
     * The [launchActionJob] method marks the action as loading and launches the block
     * in the view model scope on the given dispatcher.
     */public static final Job launchActionJob(BaseViewModel viewModel, String actionType, CoroutineDispatcher dispatcher, Function3<? super CoroutineScope, ? super String, ? super Continuation<? super Unit>, ? extends Object> block) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$invokeJob");
        Intrinsics.checkNotNullParameter(actionType, "actionType");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        Intrinsics.checkNotNullParameter(block, "block");
        // Loading is set to true before the job starts. In this file only dispatchResponse sets it
        // back to false.
        viewModel.setLoading(actionType, true, ViewStatus.LOADING);
        return BaseBehaviorViewModelKt.invokeJob(CoroutineScopeKt.plus(ViewModelKt.getViewModelScope(viewModel), dispatcher), (Function3) block, actionType);
    }

    /**
     * The [isKeyboardOpen] method evaluates the height of the keyboard on the mobile device side,
     * to define the displayable area on the [ViewBinding] property.
     */public static final boolean isKeyboardOpen(BaseActivity<?> baseActivity) {
        Intrinsics.checkNotNullParameter(baseActivity, "$this$isKeyboardOpen");
        Rect rect = new Rect();
        ViewBinding binding = baseActivity.getBinding();
        boolean isOpen = false;
        // Returns false when the binding or its root view is null.
        if (binding != null) {
            View view = binding.getRoot();
            if (view != null) {
                View it = view;
                it.getWindowVisibleDisplayFrame(rect);
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Example: a 2000px view with a 1400px visible frame gives 600. At density 3.0 the
                // 50dp threshold is 150px, so the keyboard counts as open.
                int heightDifference = it.getHeight() - rect.height();
                Intrinsics.checkNotNullParameter(baseActivity, "$this$convertDpToPx");
                Resources resources = baseActivity.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "this.resources");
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
     */public static final void navigate(Fragment fragment, int from, int fromExclude, Bundle arg) {
        Intrinsics.checkNotNullParameter(fragment, "$this$navigate");
        Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
        NavController controller =NavHostFragment.findNavController(fragment);
        Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
        NavDestination backStack = controller.getCurrentDestination();
        // When there is no current destination or its id is not from, nothing happens. This stops
        // a repeated call from navigating twice after leaving from.
        if (backStack != null && backStack.getId() == from) {
            Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
            NavController navController = NavHostFragment.findNavController(fragment);
            Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
            NavOptions defaultOptions = NavOptionsProvider.defaultOptions;
            NavOptions navOptions = NavOptionsProvider.defaultOptions;
            Intrinsics.checkNotNullParameter(navController, "$this$move");
            Intrinsics.checkNotNullParameter(navOptions, "navOptions");
            navController.navigate(fromExclude, arg,navOptions);
        }
    }

    /**
     * The [openExternalApplication] method launches a view intent for the path,
     * optionally restricted to the given package.
     */public static final void openExternalApplication(Fragment fragment, String path, String packageName) {
        Intrinsics.checkNotNullParameter(fragment, "$this$openExternalApplication");
        Intrinsics.checkNotNullParameter(path, "path");
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(path));
        // With a null packageName, any activity that handles the URI may open it.
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        // Throws ActivityNotFoundException when no activity matches the intent.
        fragment.requireActivity().startActivity(intent);
    }

    /**
     * The [popBackStack] method pops the back stack of the navigation component
     * up to the given destination.
     */public static final void popBackStack(Fragment fragment, int id, boolean strategy) {
        Intrinsics.checkNotNullParameter(fragment, "$this$popBackStack");
        Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
        NavController controller = NavHostFragment.findNavController(fragment);
        Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
        controller.popBackStack(id,strategy);
    }

    /**
     * The [refreshToken] method runs the block as an action job wrapped in a [RefreshTokenContinuation].
     */
    public static
    final void refreshToken(BaseViewModel viewModel, String action, CoroutineDispatchers dispatcher, SharedPreferences sharedPreferences, Function3<? super String, ? super String, ? super Continuation<? super Unit>, ? extends Object> block) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$refreshToken");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(block, "block");
        // The block always runs on the main dispatcher, whatever the caller's context.
        launchActionJob(viewModel, action, dispatcher.getMain(), BaseBehaviorViewModelKt.refreshToken(sharedPreferences, (Function3) block));
    }

    /**
     * The [dispatchResponse] method provides a strategy for mapping [ViewStatus] based on the status of [ApiResult].
     * **/
    public static
    final void dispatchResponse(BaseViewModel viewModel, String actionType, ApiResult<?> response) {

        Intrinsics.checkNotNullParameter(viewModel, "$this$separation");
        Intrinsics.checkNotNullParameter(actionType, "actionType");
        Intrinsics.checkNotNullParameter(response, "response");
        // Both are delivered on the main thread: set back to back from another thread, a state flow
        // hands its collector only the result, and the loading-off it skipped leaves a spinner on.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> dispatchResponse(viewModel, actionType, response));
            return;
        }
        // Loading is cleared before the result is delivered, so handlers already see it as
        // finished.
        viewModel.setLoading(actionType, false, ViewStatus.LOADING);
        // An ApiResult that is neither Success nor Failure only clears loading, and nothing is
        // posted.
        if (response instanceof ApiResult.Success) {
            viewModel.onResponse(((ApiResult.Success) response).getBody(), ViewStatus.SUCCESS,actionType);
        }else if (response instanceof ApiResult.Failure) {
            ApiResult.Failure<?> it = (ApiResult.Failure) response;
            viewModel.postMessage(actionType, it.getMessage(), ViewStatus.ERROR,it.getCode());
        }
    }

    /**
     * The [shareWithExternalApplication] method starts a chooser for sharing the text
     * as plain text with an external application.
     */public static final void shareWithExternalApplication(Fragment fragment, String text) {
        Intrinsics.checkNotNullParameter(fragment, "$this$shareWithExternalApplication");
        Intrinsics.checkNotNullParameter(text, "text");
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", text);
        intent.setType("text/plain");
        Intent chooser = Intent.createChooser(intent, (CharSequence) null);
        fragment.requireActivity().startActivity(chooser);
    }

    /**
     * The [setPasswordVisibility] method sets the end drawable, shows or hides the password
     * text and keeps the cursor at the end.
     */
    public static
    final void setPasswordVisibility(EditText editText, int r, boolean state) {
        Intrinsics.checkNotNullParameter(editText, "editText");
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
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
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
