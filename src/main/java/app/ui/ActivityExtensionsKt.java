/*
 * Static helpers, written as extensions on FgApplicationActivity, that wire up and drive its
 * navigation. setupBottomNavigation ties the bottom bar to five navigation graphs and restyles its
 * item views. checkImplicitRoute reads the pending route from GlobalStateManager and then
 * navigates, opens the kids page or switches to the profile tab. navigate moves on only from an
 * expected destination, and logout deletes the token and restarts at authentication.
 * setTypefaceRecursively and viewBinding are general view helpers. Where these helpers read the
 * activity's binding, they expect it to be a MainNavigationBinding.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.viewbinding.ViewBinding;

import co.selmeno.authentication.presentation.AuthenticationActivity;
import co.selmeno.filmgardi.R;
import co.selmeno.filmgardi.presentation.FgApplicationActivity;
import co.selmeno.fragment.FragmentViewBindingDelegate;
import co.selmeno.homepage.presentation.homePage.StructurePageFragment;
import co.selmeno.navigation.model.product.ProductNavigationModel;
import co.selmeno.state.globalstate.model.ImplicitRoute;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.sentry.Sentry;

import app.presentation.functionality.NavControllerBinder;
import app.presentation.functionality.NavigationMenuListener;
import app.presentation.functionality.SubscriptionNavigator;
import app.main.binding.MainNavigationBinding;
import app.search.filter.StateHelper;
import app.state.global.GlobalStateManager;
import app.navigation.NavOptionsProvider;
import app.view.utils.ViewUtils;
import app.homepage.HomePageUtilsKt;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityExtensionsKt {

    /**
     * getBinding() must return a MainNavigationBinding. A null fails checkNotNull and another type
     * fails the cast, and neither error is caught below.
     */
    public static final void setupBottomNavigation(FgApplicationActivity fgApplicationActivity) {
        Intrinsics.checkNotNullParameter(fgApplicationActivity, "$this$setupBottomNavigation");
        try {
            ViewBinding viewBinding = fgApplicationActivity.getBinding();
            Intrinsics.checkNotNull(viewBinding);
            BottomNavigationView bottomNavigationView = ((MainNavigationBinding) viewBinding).bottomNavigation;
            // Arrays.asList returns a fixed-size list backed by this array, so elements cannot be
            // added or removed through it.
            List<Integer> navigationRes = Arrays.asList(new Integer[]{Integer.valueOf(R.navigation.navigation_profile), Integer.valueOf(R.navigation.navigation_download), Integer.valueOf(R.navigation.navigation_category), Integer.valueOf(R.navigation.navigation_search), Integer.valueOf(R.navigation.navigation_home)});
            FragmentManager supportFragmentManager = fgApplicationActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            // The result of setupWithNavController is passed to StateHelper.collectWithLifecycle,
            // scoped to this activity, together with a NavControllerBinder for the same activity.
            StateHelper.collectWithLifecycle(HomePageUtilsKt.setupWithNavController(bottomNavigationView, fgApplicationActivity, R.id.navigation_home, navigationRes, supportFragmentManager, R.id.fragmentContainer, fgApplicationActivity.getIntent(), new NavigationMenuListener(fgApplicationActivity)), fgApplicationActivity, new NavControllerBinder(fgApplicationActivity));
            // The font is applied after setup, so it reaches the item views present at this point.
            // Views added later keep their own font.
            setTypefaceRecursively(bottomNavigationView, ResourcesCompat.getFont(fgApplicationActivity, R.font.medium));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Navigates to i2 with the bundle and the shared default options, but only when the current
     * destination is i. With no controller or any other current destination, the call does
     * nothing. For example, navigate(activity, A, B, args) moves to B when called from destination
     * A, and is ignored when called from C.
     */
    public static final void navigate(FgApplicationActivity fgApplicationActivity, int i, int i2, Bundle bundle) {
        Intrinsics.checkNotNullParameter(fgApplicationActivity, "$this$navigate");
        NavController navController = fgApplicationActivity.navController;
        if (navController != null) {
            NavDestination currentDestination = navController.getCurrentDestination();
            if (currentDestination != null && currentDestination.getId() == i) {
                NavOptions navOptions = NavOptionsProvider.defaultOptions;
                NavOptions navOptions2 = NavOptionsProvider.defaultOptions;
                Intrinsics.checkNotNullParameter(navController, "$this$move");
                Intrinsics.checkNotNullParameter(navOptions2, "navOptions");
                navController.navigate(i2, bundle, navOptions2);
            }
        }
    }

    // Handles a pending deep-link route; handled routes are cleared afterwards.
    public static final void checkImplicitRoute(FgApplicationActivity fgApplicationActivity) {
        Intrinsics.checkNotNullParameter(fgApplicationActivity, "$this$checkImplicitRoute");
        // getValue reads the flow's current state without collecting it, so only the route pending
        // at call time is handled.
        ImplicitRoute implicitRoute = GlobalStateManager.INSTANCE.getRouteFlow().getValue();
        String path = implicitRoute.getPath();
        // z stays true only when the path is "subscription". Every handled case above returns
        // before z is used.
        boolean z = true;
        if (path != null) {
            // The hash checks only pre-select a case, and equals confirms each one: "t" hashes to
            // 116, "s" to 115, "p" to 112 and "kids" to 3291757. A path that matches none of them,
            // even one that only shares a hash, falls through to the subscription check at the
            // end.
            int hashCode = path.hashCode();
            if (hashCode == 116) {
                if (path.equals("t")) {
                    NavController navController = fgApplicationActivity.navController;
                    if (navController != null) {
                        // Builds path/payload: for example, "t" with payload "abc" gives "t/abc".
                        // ViewUtils.siteUrl turns this into the navigationModel argument for the
                        // structure fragment's action to itself.
                        StringBuilder routePath = new StringBuilder(path);
                        routePath.append("/");
                        routePath.append(implicitRoute.getPayload());
                        navController.navigate(R.id.action_structureFragment_to_structureFragment, BundleKt.bundleOf(new Pair("navigationModel", ViewUtils.siteUrl(routePath.toString()))), (NavOptions) null);
                    }
                    // The route is cleared even when navController is null, so it is dropped
                    // rather than kept for a later call.
                    GlobalStateManager.updateRoute((String) null);
                    return;
                }
            } else if (hashCode == 115) {
                if (path.equals("s")) {
                    NavController navController2 = fgApplicationActivity.navController;
                    if (navController2 != null) {
                        // Same as the "t" case but with "s" as the prefix, for example "s/abc".
                        StringBuilder routePath2 = new StringBuilder(path);
                        routePath2.append("/");
                        routePath2.append(implicitRoute.getPayload());
                        navController2.navigate(R.id.action_structureFragment_to_structureFragment, BundleKt.bundleOf(new Pair("navigationModel", ViewUtils.siteUrl(routePath2.toString()))), (NavOptions) null);
                    }
                    GlobalStateManager.updateRoute((String) null);
                    return;
                }
            } else if (hashCode == 3291757) {
                if (path.equals("kids")) {
                    try {
                        FragmentManager supportFragmentManager = fgApplicationActivity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                        // Walks every top-level fragment and then each of its child fragments, one
                        // level deep. StructurePageFragment is looked for only among the children,
                        // never at the top level.
                        Iterator<Fragment> it = supportFragmentManager.getFragments().iterator();
                        while (it.hasNext()) {
                            Fragment next = it.next();
                            Intrinsics.checkNotNullExpressionValue(next, "parentFragment");
                            FragmentManager childFragmentManager = next.getChildFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "parentFragment.childFragmentManager");
                            Iterator<Fragment> it2 = childFragmentManager.getFragments().iterator();
                            while (it2.hasNext()) {
                                Fragment child = it2.next();
                                // Every matching child is asked to navigate to kids, not just the
                                // first one found.
                                if (child instanceof StructurePageFragment) {
                                    StructurePageFragment structurePageFragment = (StructurePageFragment) child;
                                    Intrinsics.checkNotNullParameter(structurePageFragment, "$this$openKids");
                                    structurePageFragment.navigateToKids(false);
                                }
                                // The route is cleared for every child fragment visited.
                                GlobalStateManager.updateRoute((String) null);
                            }
                        }
                    } catch (Throwable th) {
                        // Any failure in the walk is sent to Sentry instead of crashing. The
                        // method still returns, and if the failure came before a clear, the route
                        // stays pending.
                        Sentry.captureException(th, (Object) null);
                    }
                    return;
                }
            } else if (hashCode == 112 && path.equals("p")) {
                NavController navController3 = fgApplicationActivity.navController;
                if (navController3 != null) {
                    // The char '/' plus the payload string concatenates to a String; for example,
                    // payload "42" gives "/42" for the ProductNavigationModel.
                    navController3.navigate(R.id.action_structureFragment_to_productFragment, BundleKt.bundleOf(new Pair("navigationModel", new ProductNavigationModel('/' + implicitRoute.getPayload()))), (NavOptions) null);
                }
                GlobalStateManager.updateRoute((String) null);
                return;
            }
            String path2 = implicitRoute.getPath();
            // Reached only for paths that none of the cases above handled.
            if (path2 == null || !path2.equals("subscription")) {
                z = false;
            }
            // On the subscription path the route is not cleared here. It is passed to
            // SubscriptionNavigator together with the activity.
            if (z) {
                ViewBinding viewBinding = fgApplicationActivity.getBinding();
                Intrinsics.checkNotNull(viewBinding);
                MainNavigationBinding mainNavigationBinding = (MainNavigationBinding) viewBinding;
                BottomNavigationView bottomNavigationView = mainNavigationBinding.bottomNavigation;
                Intrinsics.checkNotNullExpressionValue(bottomNavigationView, "bottomNavigation");
                // When the profile tab is already selected, SubscriptionNavigator runs on the main
                // thread 100 ms later. Otherwise the tab is only switched to profile, and no
                // SubscriptionNavigator is created in this call.
                if (bottomNavigationView.getSelectedItemId() == R.id.navigation_profile) {
                    new Handler(Looper.getMainLooper()).postDelayed(new SubscriptionNavigator(implicitRoute, fgApplicationActivity), 100);
                } else {
                    BottomNavigationView bottomNavigationView2 = mainNavigationBinding.bottomNavigation;
                    Intrinsics.checkNotNullExpressionValue(bottomNavigationView2, "bottomNavigation");
                    bottomNavigationView2.setSelectedItemId(R.id.navigation_profile);
                }
            }
        }
    }

    /**
     * In this order: deletes the stored token through StateHelper, opens AuthenticationActivity,
     * sets the activity's component to null and finishes the activity.
     */
    public static final void logout(FgApplicationActivity fgApplicationActivity) {
        Intrinsics.checkNotNullParameter(fgApplicationActivity, "$this$logout");
        SharedPreferences sharedPreferences = fgApplicationActivity.sharedPreferences;
        // If sharedPreferences was never set, the method throws
        // UninitializedPropertyAccessException naming sharedPreferences and does not log out.
        if (sharedPreferences != null) {
            StateHelper.deleteToken(sharedPreferences, true);
            fgApplicationActivity.startActivity(new Intent(fgApplicationActivity, AuthenticationActivity.class));
            fgApplicationActivity.component = null;
            fgApplicationActivity.finish();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
        // Never reached, because the call above always throws. The statement only satisfies the
        // compiler.
        throw null;
    }

    /**
     * Depth-first walk that sets the typeface on every TextView in the tree. ViewGroup is checked
     * first, so groups are descended into and are never styled themselves. For example, a bar
     * holding two item groups, each with a label, ends with both labels set.
     */
    public static final void setTypefaceRecursively(View view, Typeface typeface) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                Intrinsics.checkNotNullExpressionValue(childAt, "child");
                setTypefaceRecursively(childAt, typeface);
            }
            return;
        }
        // Views that are neither groups nor TextViews, such as ImageViews, are left unchanged.
        // Buttons and other TextView subclasses are styled as well.
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        }
    }

    /**
     * Wraps the fragment, and the factory that turns its view into the binding, in a
     * FragmentViewBindingDelegate. Both arguments must be non-null.
     */
    public static final <T extends ViewBinding> FragmentViewBindingDelegate<T> viewBinding(Fragment fragment, Function1<? super View, ? extends T> function1) {
        Intrinsics.checkNotNullParameter(fragment, "$this$viewBinding");
        Intrinsics.checkNotNullParameter(function1, "viewBindingFactory");
        return new FragmentViewBindingDelegate<>(fragment, function1);
    }
}
