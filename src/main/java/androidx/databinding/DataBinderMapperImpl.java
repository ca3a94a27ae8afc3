package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: its static initializer runs
 * {@code new androidx.databinding.DataBinderMapperImpl()} and keeps the result as its one
 * DataBinderMapper. An Android build generates this class; here it is written by hand and hands
 * every layout on to the app's own mapper, com.fenlelix.chat.DataBinderMapperImpl, which in turn
 * names the library mapper it depends on (collectDependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Fully qualified: the simple name is this class's own.
    addMapper(new com.fenlelix.chat.DataBinderMapperImpl());
  }
}
