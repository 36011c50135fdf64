/*
 * Abstract property reference that passes its receiver, owner, name, signature and flags straight
 * to PropertyReference.
 */
package kotlin.jvm.internal;

public abstract class AbstractPropertyReference extends PropertyReference {
    public AbstractPropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
