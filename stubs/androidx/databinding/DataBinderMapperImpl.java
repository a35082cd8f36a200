// Stand-in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler writes into an app:
// it merges the app's own mapper (o.AppDataBinderMapper) with the mappers that one depends on.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("o.AppDataBinderMapper");
    }
}
