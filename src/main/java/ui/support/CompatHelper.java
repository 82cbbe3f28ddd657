/*
 * Gathers several small adapters in one class: it releases resources, passes JSON objects through
 * by casting, turns an update-service binder into a local object or proxy, and looks up message
 * digests. Static helpers pick Material corner treatments, set elevation, append an object's class
 * name and identity hash to a builder, and hold the card view attribute array. Several shared
 * static instances are created when the class loads.
 */
package ui.support;

import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.os.IInterface;
import android.view.View;
import android.view.ViewParent;

import adsinternal.DigestFactory;
import adsinternal.ReleasableResource;
import adsinternal.RequestSerializer;
import adsinternal.ResourceReleaser;
import adsinternal.ResponseParser;
import adsinternal.TextFactory;
import adsinternal.ValueConverter;
import adsinternal.WrapperFactory;

import appupdate.DialogHelper;
import appupdate.RateCounterHost;
import appupdate.UpdateServiceProxy;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.MaterialShapeUtils;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.karumi.dexter.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import org.json.JSONObject;


public class CompatHelper
	implements ResponseParser,
	RequestSerializer,
	DigestFactory,
	ResourceReleaser,
	DialogHelper
	{
		public static final WrapperFactory sWrapperFactory = new WrapperFactory(0);

		/**
		 * Throws ClassCastException unless the object implements ReleasableResource.
		 */
		@Override
		public void releaseResource(Object resource) {
			((ReleasableResource) resource).release();
		}
		public static final TextFactory sTextFactory = new TextFactory(0);
		public static final CompatHelper sInstance = new CompatHelper();
		public static final ValueConverter sConverter = new ValueConverter(1);


		public CompatHelper() {}

		// 1 selects cut corners, every other value rounded ones.
		public static CornerTreatment createCornerTreatment(int cornerFamily) {
			if (cornerFamily != 0) {
				if (cornerFamily != 1) {
					return new RoundedCornerTreatment();
				}
				return new CutCornerTreatment();
			}
			return new RoundedCornerTreatment();
		}

		public static void setElevation(View view, float elevation) {
			MaterialShapeUtils.setElevation(view, elevation);
		}

		public static void updateElevationFromParents(View view, MaterialShapeDrawable drawable) {
			MaterialShapeUtils.setParentAbsoluteElevation(view, drawable);
		}

		/**
		 * This is a pure cast with no conversion: a non-JSONObject throws ClassCastException and
		 * null passes through.
		 */
		@Override
		public JSONObject castToJson(Object o)
		{
			return (JSONObject) o;
		}

		@Override
		public Object parseJson(JSONObject object)
		{
			return object;
		}

		@Override
		public Object asUpdateService(IBinder b) {
			RateCounterHost service;
			// A null binder gives null, a local RateCounterHost is returned directly, and any
			// other binder is wrapped in an UpdateServiceProxy.
			if (b == null) {
				service = null;
			} else {
				IInterface queryLocalInterface = b.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
				if (queryLocalInterface instanceof RateCounterHost) {
					service = (RateCounterHost) queryLocalInterface;
				} else {
					service = new UpdateServiceProxy(b);
				}
			}
			return service;
		}

		/**
		 * Each attribute's position is its index when reading styled attributes, so
		 * cardCornerRadius is index 3, and reordering shifts every index after the change.
		 */
		public static final int[] CARD_VIEW_ATTRS = new int[] {
				android.R.attr.minWidth, android.R.attr.minHeight, R.attr.cardBackgroundColor, R.attr.cardCornerRadius, R.attr.cardElevation, R.attr.cardMaxElevation, R.attr.cardPreventCornerOverlap, R.attr.cardUseCompatPadding, R.attr.contentPadding, R.attr.contentPaddingBottom, R.attr.contentPaddingLeft, R.attr.contentPaddingRight, R.attr.contentPaddingTop};
		public static final CompatHelper sSharedInstance = new CompatHelper();

		@Override
		public Object getMessageDigest(String algorithm, Provider provider)
				throws NoSuchAlgorithmException {
			// A null provider uses the platform's provider lookup, and an unknown algorithm throws
			// NoSuchAlgorithmException to the caller.
			return (provider == null) ? MessageDigest.getInstance(algorithm) : MessageDigest.getInstance(algorithm, provider);
		}

		public static void appendObjectIdentity(Object o, StringBuilder sb) {
			String s;
			// Null appends just "null"; otherwise the text is Name{ followed by the hex identity
			// hash, with no closing brace.
			if (o == null) {
				s = "null";
			} else {
				String simpleName = o.getClass().getSimpleName();
				// Anonymous classes have an empty simple name, so the full name is cut after its
				// last '.' (46). For example, com.x.Foo$1 has its last dot at index 5 and becomes
				// Foo$1.
				if (simpleName.length() <= 0) {
					simpleName = o.getClass().getName();
					int lastIndexOf = simpleName.lastIndexOf(46);
					if (lastIndexOf > 0) {
						simpleName = simpleName.substring(lastIndexOf + 1);
					}
				}
				sb.append(simpleName);
				sb.append('{');
				// identityHashCode ignores any overridden hashCode, so objects that are equal may
				// still show different values here.
				s = Integer.toHexString(System.identityHashCode(o));
			}
			sb.append(s);
		}

	}
