/*
 * Plain mutable holder of order fields exposed as Java fields through @JvmField; amount starts at
 * 0.0 and every other field starts null.
 */
package o

import java.math.BigDecimal

class OrderInfo : BaseModel() {
    @JvmField var type: String? = null
    @JvmField var name: String? = null
    @JvmField var price: BigDecimal? = null
    @JvmField var quantity: Int? = null
    @JvmField var title: String? = null
    @JvmField var code: String? = null
    @JvmField var payload: Any? = null
    @JvmField var extra: Any? = null
    @JvmField var description: String? = null
    @JvmField var tag: Any? = null
    @JvmField var message: String? = null
    @JvmField var amount: Double? = 0.toDouble()

}
