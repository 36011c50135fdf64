package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it hands each data-binding layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.fentalor.stock.DataBinderMapperImpl());
    }
}
