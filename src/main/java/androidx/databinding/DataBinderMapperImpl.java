package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by name: the app's mapper, which adds its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new li.yapp.DataBinderMapperImpl());
  }
}
