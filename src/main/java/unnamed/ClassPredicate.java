package unnamed;

import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.common.base.Predicate;
import com.google.common.reflect.ClassPath;

/**
 * 按类型选择判定方式的{@link Predicate}<p/>
 * @see ClassPath
 * @see com.google.android.exoplayer2.upstream.HttpDataSource
 * <p/>
 *
 */
public final class ClassPredicate implements Predicate {
	/**
	 * 0 - {@link ClassPath.ClassInfo#isTopLevel() 是顶层类} <p/>
	 * 1 - {@link  HttpDataSource#a(String)} <p/>
	 * 其他 - {@link Class#isInterface() 是接口}<p/>
	 */
	public final int kind;

	/**
	 * kind picks the test once; any value other than 0 or 1 tests for an interface.
	 */
	public ClassPredicate(int type) {
		this.kind = type;
	}

	/**
	 * @see ClassPath.ClassInfo#isTopLevel()
	 * @see HttpDataSource
	 *
	 * @return 按{@link #kind}判定的结果
	 */
	@Override // com.google.common.base.Predicate
	public final boolean apply(Object object) {
		boolean z = false;
		// The cast depends on kind, so an argument of the wrong type throws ClassCastException.
		switch (this.kind) {

			case 0:

				//noinspection OverlyStrongTypeCast
				if (((ClassPath.ClassInfo)object).isTopLevel()){
					z = true;
				}
				break;
			
			case 1:

				if (HttpDataSource.REJECT_PAYWALL_TYPES.apply((String)object)) {
					z = true;
				}
				break;
			
			default:

				//noinspection OverlyStrongTypeCast
				if (((Class)object).isInterface()){
					z = true;
				}
				break;
		}

		return z;
	}
}
