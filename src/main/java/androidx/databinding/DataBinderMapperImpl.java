package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil creates by this name. It adds the app's mapper and the
 * galbedex library's, which bring in the base adapters mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new tech.eldetra.location.DataBinderMapperImpl());
    addMapper(new galbedex.lib.DataBinderMapperImpl());
  }
}
