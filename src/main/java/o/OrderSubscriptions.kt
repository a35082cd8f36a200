package o

import app.StockMaster
import io.reactivex.Observable
import io.reactivex.Observer

/** The stock an order of the modify/cancel tab is for, handed to the observer that makes it the screen's stock. */
object OrderSubscriptions {
    @JvmStatic
    fun subscribe(code: String, observer: Observer<StockMaster>) {
        Observable.just(StockMaster(code)).subscribe(observer)
    }
}
