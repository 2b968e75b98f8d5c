package unnamed;

/**
 * 包装{@link String}值的键<p/>
 *
 */
public final class StringKey {
    public StringKey(String value) {
        this.value = value;
    }

    /**
     * K值, 对应{@link String}
     */
     public final String value;

    /**
     * 判定相等<br/>
     * <p>
     * 条件: 同为{@link StringKey}类型<br/>
     * K值相等
     *
     * @param obj 比较对象
     *
     */
    @Override // java.lang.Object

    public final boolean equals(Object obj) {
         if (obj instanceof StringKey) {
            return java.util.Objects.equals(this.value, ((StringKey) obj).value);
        }
        return false;
    }

    /**
     * @return {@link #value}的哈希值
     */
     @Override // java.lang.Object

    public final int hashCode() {
        // hashCode dereferences value, so a null value throws here.
        return this.value.hashCode();
    }

    /**
     * @return {@link #value}
     */
     @Override // java.lang.Object

    public final String toString() {
        // toString returns the raw value, which may be null.
        return this.value;
    }
}
