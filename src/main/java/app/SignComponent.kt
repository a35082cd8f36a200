package app

/** The injection component the trade-sign screens get their view model's providers from. */
interface SignComponent
