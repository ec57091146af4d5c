package androidx.databinding;

/**
 * The binder entry point that DataBindingUtil creates by name: it merges the app's mapper, which
 * brings in the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.valnorio.videoedit2.DataBinderMapperImpl());
  }
}
