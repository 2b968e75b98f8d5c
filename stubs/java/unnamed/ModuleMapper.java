// Stand-in for an input type of a generated factory of a flattened library (TaggedHolder.provide,
// built nowhere in the app; the library is not on the build).
package unnamed;

public class ModuleMapper {
}
