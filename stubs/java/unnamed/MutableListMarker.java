// Stand-in for protobuf-javalite's ProtobufList (not served): the mutable repeated-field list of a
// message (StringSetProto's strings).
package unnamed;

import java.util.ArrayList;

public class MutableListMarker extends ArrayList<String> {
}
