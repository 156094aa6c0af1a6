/*
 * Checks that FgApplication boots under Robolectric: it is the application AppContext holds, its
 * string resources resolve, and a Toasty custom toast reaches Robolectric's toast shadow.
 */
package co.selmeno.filmgardi

import android.graphics.Color
import android.widget.Toast
import androidx.test.core.app.ApplicationProvider
import app.state.holder.AppContext
import es.dmoral.toasty.Toasty
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The real FgApplication starts under Robolectric with the app's manifest and resources. */
@RunWith(RobolectricTestRunner::class)
class FgApplicationTest {

    @Test
    fun startsWithTheAppsResources() {
        val app = ApplicationProvider.getApplicationContext<FgApplication>()
        assertSame(app, AppContext.application)
        assertEquals("Streaming", app.getString(R.string.app_name))

        // ShadowToast records the latest toast shown, so its text can be read back without a
        // window.
        Toasty.custom(app, "Press back again to exit", null, Color.BLACK, Color.WHITE,
            Toast.LENGTH_SHORT, false, true).show()
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
    }
}
