/*
 * ReplyProxyBase subclass holding a public, mutable JsReplyProxyBoundaryInterface reference.
 */
package unnamed;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class JsReplyProxyHolder extends ReplyProxyBase {
    public JsReplyProxyBoundaryInterface mBoundaryInterface;
}
