package o

import androidx.appcompat.app.AppCompatActivity

/** The foreign-stock menu that a page's link opens; the extra that names its menu is a hidden string. */
class ForeignStockMenuActivity : AppCompatActivity() {
    companion object {
        private const val HIDDEN = "hidden string: not decoded in this build"

        @JvmStatic
        fun extraKey(): String = throw IllegalStateException(HIDDEN)

        @JvmStatic
        fun extraValue(): String = throw IllegalStateException(HIDDEN)
    }
}
