// Stand-in for the inputs of a generated factory of a flattened library (TaggedHolder.provide, built
// nowhere in the app; the library is not on the build).
package unnamed;

public class ModuleInputs {
    public Object config;
    public Object options;
    public Object mapper;
    public Object secondaryConfig;
    public Object tertiaryConfig;
    public Object extraConfig;
    public Object taskHolder;
}
