// Stand-in for the object a generated factory of a flattened library builds (TaggedHolder.provide,
// built nowhere in the app; the library is not on the build): keeps what it was built from.
package unnamed;

public class ModuleGraph {
    public final ModuleConfig config;
    public final ModuleConfig secondaryConfig;
    public final ModuleConfig tertiaryConfig;
    public final ModuleConfig extraConfig;
    public final ModuleOptions options;
    public final ModuleMapper mapper;
    public final AudioBank taskHolder;

    public ModuleGraph(ModuleConfig config, ModuleConfig secondaryConfig, ModuleConfig tertiaryConfig, ModuleConfig extraConfig,
                       ModuleOptions options, ModuleMapper mapper, AudioBank taskHolder) {
        this.config = config;
        this.secondaryConfig = secondaryConfig;
        this.tertiaryConfig = tertiaryConfig;
        this.extraConfig = extraConfig;
        this.options = options;
        this.mapper = mapper;
        this.taskHolder = taskHolder;
    }
}
