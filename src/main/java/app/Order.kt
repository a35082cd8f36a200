package app

/** The order that an OrderRequest is about (its fields are read through the hidden classes). */
class Order
