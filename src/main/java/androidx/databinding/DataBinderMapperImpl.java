package androidx.databinding;

/**
 * What the data-binding compiler generates for the app: DataBindingUtil creates this mapper, and
 * it adds the app's own layouts to the library ones.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.velvemex.nkenne.DataBinderMapperImpl());
  }
}
