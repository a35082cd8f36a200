package o

/** Marks a bean field that the JSON layer reads under another name too (ExtendedBeanAdapter.investor). */
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class FieldAlias
