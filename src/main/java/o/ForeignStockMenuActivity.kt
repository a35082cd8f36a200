package o

import androidx.appcompat.app.AppCompatActivity

/** The foreign-stock menu that a page's link opens; its content and the extra that names its menu are not in the tree. */
class ForeignStockMenuActivity : AppCompatActivity() {
    companion object {
        private const val MISSING = "foreign-stock menu extra: its name and value are not in this tree"

        @JvmStatic
        fun extraKey(): String = throw IllegalStateException(MISSING)

        @JvmStatic
        fun extraValue(): String = throw IllegalStateException(MISSING)
    }
}
