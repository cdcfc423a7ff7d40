/*
 * Optional that always holds a value. Its equality, hashing and toString all follow that
 * reference. equals and hashCode call methods on the reference, so a null reference makes them
 * throw NullPointerException.
 */
package base.optional;

public final class Present extends Optional {
    public final Object reference;

    public Present(Object obj) {
        this.reference = obj;
    }

    @Override // base.optional.Optional
    public final Object get() {
        return this.reference;
    }

    @Override // base.optional.Optional
    public final boolean isPresent() {
        return true;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof Present) {
            return this.reference.equals(((Present) obj).reference);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A fixed constant is added to the reference's own hash.
        return this.reference.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.reference);
        // The extra 13 characters are the 12 of "Optional.of(" plus ")".
        StringBuilder sb = new StringBuilder(valueOf.length() + 13);
        sb.append("Optional.of(");
        sb.append(valueOf);
        sb.append(")");
        return sb.toString();
    }
}
