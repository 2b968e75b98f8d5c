/*
 * Handles a sync response carrying categories and sample cards. It updates the stored URL prefix
 * and the resource and font URLs derived from it, and rewrites the cached category JSON in
 * AppPreferences. It then rebuilds CategoryManager's in-memory list from that cache, preloads
 * sample images and tells the category screen to refresh. Shared state lives on the owning
 * CategoryManager (context, lazily created Gson and image loader, gradient counter, category list,
 * callback holder) and under several preference keys. The method always ends by clearing
 * CategoryManager.syncing, so another sync can start.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Response;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class CategorySyncListener implements Response.Listener
{
	/**
	 * Manager whose fields this listener reads and changes; its gson and imageLoader may be null
	 * on entry and are created here when needed.
	 */
	public final CategoryManager owner;
	/**
	 * Included in the Crashlytics message built when the response has no usable prefix URL.
	 */
	public final String tag;
	
	public CategorySyncListener( CategoryManager owner, String tag )
	{
		this.owner = owner;
		this.tag = tag;
	}
	
	@Override
	public final void onResponse( Object obj )
	{
		Context context2;
		SampleListResponse sampleListResponse = ( SampleListResponse )obj;
		Objects.toString( sampleListResponse );
		
		// The context is needed later to build the image loader; when this check fails, only the
		// syncing flag is reset.
		if( owner.context != null && sampleListResponse != null && sampleListResponse.getData() != null )
		{
			// A non-empty prefix replaces the stored one, and both URLs are rebuilt from the
			// stored value, so prefix P gives P + "resource/" and P + "fonts/".
			if( sampleListResponse.getData().getPrefixUrl() != null && !sampleListResponse.getData().getPrefixUrl().isEmpty() )
			{
				AppPreferences.getInstance().setPrefixUrl( sampleListResponse.getData().getPrefixUrl() );
				ApiUrls.resourceUrl = AppPreferences.getInstance().getPrefixUrl() + "resource/";
				ApiUrls.fontsUrl = AppPreferences.getInstance().getPrefixUrl() + "fonts/";
			} else
			{
				// Otherwise nothing is stored and the old URLs stay; a message is formatted from
				// the sync endpoint, the tag, whether the prefix was non-null, whether it was
				// empty, and the whole response as JSON.
				String s = ApiUrls.syncEndpoint;
				String s1;
				String s2;
				String s3;
				if( sampleListResponse.getData().getPrefixUrl() != null )
				{
					s1 = "true";
				} else
				{
					s1 = "false";
				}
				if( sampleListResponse.getData().getPrefixUrl() != null && sampleListResponse.getData().getPrefixUrl().isEmpty() )
				{
					s2 = "true";
				} else
				{
					s2 = "false";
				}
				s3 = new Gson().toJson( sampleListResponse, SampleListResponse.class );
				s = ActivityUtils.formatMessage( s, tag, s1, s2, s3 );
				// The message is recorded only when a Crashlytics instance is available.
				if( FirebaseCrashlytics.getInstance() != null )
				{
					StringUtils.recordException( s, FirebaseCrashlytics.getInstance() );
				}
			}
			// Categories are copied only when the response lists at least one; a null or empty
			// list leaves the cached JSON as it was.
			if( sampleListResponse.getData().getCategoryList() != null && sampleListResponse.getData().getCategoryList().size() > 0 )
			{
				ArrayList arraylist1 = new ArrayList();
				// The counter restarts at 0 for each response, so 10 categories get gradient ids
				// 0..7, 0, 1 and the counter ends at 2.
				owner.gradientIndex = 0;
				Category category;
				for( Iterator iterator = sampleListResponse.getData().getCategoryList().iterator(); iterator.hasNext(); arraylist1.add( category ) )
				{
					Category category1 = ( Category )iterator.next();
					category = new Category();
					category.setId( category1.getId() );
					category.setCatalogId( category1.getCatalogId() );
					category.setName( category1.getName() );
					category.setThumbnailImg( category1.getThumbnailImg() );
					category.setCompressedImg( category1.getCompressedImg() );
					category.setOriginalImg( category1.getOriginalImg() );
					// Every cached category is marked free and not offline, whatever the server
					// sent.
					category.setIsFree( Integer.valueOf( 1 ) );
					category.setIsFeatured( category1.getIsFeatured() );
					category.setUpdatedAt( category1.getUpdatedAt() );
					category.setIs_offline( Integer.valueOf( 0 ) );
					// Gradient ids cycle through 0..7
					if( owner.gradientIndex == 8 )
					{
						owner.gradientIndex = 0;
					}
					category.setGradient_id( Integer.valueOf( owner.gradientIndex ) );
					category.setUpdatedAt( category1.getUpdatedAt() );
					category.setIndex( category1.getIndex() );
					owner.gradientIndex = owner.gradientIndex + 1;
				}
				
				// The Gson instance is created once and kept on the owner, so the later read and
				// the whole-response serialization reuse it.
				Gson gson = owner.gson;
				if( gson == null )
				{
					gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();
					owner.gson = gson;
				}
				String s4 = gson.toJson( arraylist1 );
				// The cache is rewritten only when the new JSON differs from the stored one,
				// ignoring letter case.
				if( !s4.equalsIgnoreCase( AppPreferences.getInstance().getAllCategoriesJson() ) )
				{
					AppPreferences prefsmanager = AppPreferences.getInstance();
					prefsmanager.editor.putString( "all_category_sync", s4 );
					prefsmanager.editor.apply();
				}
			}
			// The in-memory list is rebuilt from the cached JSON, not from the copies above; if
			// owner.gson is still null here (this response had no categories and none was created
			// earlier), the list stays empty.
			ArrayList categories = owner.categories;
			categories.clear();
			
			ArrayList arraylist2 = new ArrayList();
			
			if( owner.gson != null )
			{
				String s5 = AppPreferences.getInstance().getAllCategoriesJson();
				if( s5 != null && !s5.isEmpty() )
				{
					Type t = new CategoryListType().getType();
					
					List arraylist3 = ( List )owner.gson.fromJson( s5, t );
					if( arraylist3 != null && arraylist3.size() > 0 )
					{
						arraylist2.addAll( arraylist3 );
					}
				}
			}
			
			categories.addAll( arraylist2 );
			
			AppPreferences prefsmanager1 = AppPreferences.getInstance();
			
			// The last sync time is written on every handled response without a check.
			String last_sync_time = sampleListResponse.getData().getLastSyncTime();
			
			prefsmanager1.editor.putString( "category_last_sync", last_sync_time );
			prefsmanager1.editor.apply();
			
			int i = 0;
			do
			{
				// Only the first two categories of the response are examined; with fewer than two,
				// the loop stops at the list size.
				if( sampleListResponse.getData().getCategoryList() == null || i >= Math.min( sampleListResponse.getData().getCategoryList().size(), 2 ) )
				{
					break;
				}
				// For each featured one among them, every sample card with a non-empty image is
				// preloaded at immediate priority; the same card list is used for both positions.
				if( sampleListResponse.getData().getCategoryList().get( i ).getIsFeatured().intValue() == 1 && sampleListResponse.getData().getSampleCards() != null && sampleListResponse.getData().getSampleCards().size() > 0 )
				{
					context2 = owner.context;
					if( i < 2 )
					{
						Iterator iterator1 = sampleListResponse.getData().getSampleCards().iterator();
						do
						{
							if( !iterator1.hasNext() )
							{
								break;
							}
							String s10 = ( ( SampleJson )iterator1.next() ).getSampleImage();
							if( s10 != null && !s10.isEmpty() )
							{
								// The loader is built once from the manager's context and kept on
								// the owner.
								if( owner.imageLoader == null )
								{
									owner.imageLoader = new GlideImageLoader( context2 );
								}
								owner.imageLoader.loadImage( s10, new ImageRequestOptions( 8 ), new ErrorCallbackFactory( 6 ), RequestPriority.IMMEDIATE );
							}
						} while( true );
					} else
					{
						Iterator iterator2 = sampleListResponse.getData().getSampleCards().iterator();
						do
						{
							if( !iterator2.hasNext() )
							{
								break;
							}
							String s11 = ( ( SampleJson )iterator2.next() ).getSampleImage();
							if( s11 != null && !s11.isEmpty() )
							{
								if( owner.imageLoader == null )
								{
									owner.imageLoader = new GlideImageLoader( context2 );
								}
								owner.imageLoader.loadImage( s11, new ImageRequestOptions( 9 ), new ErrorCallbackFactory( 7 ), RequestPriority.LOW );
							}
						} while( true );
					}
				}
				i++;
			} while( true );
			
			Gson gson1 = owner.gson;
			if( gson1 == null )
			{
				gson1 = new GsonBuilder().serializeSpecialFloatingPointValues().create();
				owner.gson = gson1;
			}
			
			// The whole response is compared with the copy under category_with_sample_sync; a
			// change saves it and makes the screen reload its categories before refreshing.
			String s5 = gson1.toJson( sampleListResponse, SampleListResponse.class );
			String s6 = AppPreferences.getInstance().preferences.getString( "category_with_sample_sync", "" );
			
			if( !s5.equalsIgnoreCase( s6 ) )
			{
				AppPreferences prefsmanager2 = AppPreferences.getInstance();
				
				prefsmanager2.editor.putString( "category_with_sample_sync", s5 );
				prefsmanager2.editor.apply();
				
				CategorySyncCallback holder = owner.holder;
				if( holder != null )
				{
					CategoryScreen screen = holder.screen;
					screen.reloadCategories();
					screen.refreshContent();
				}
			} else
			{
				// With no change, the screen is just refreshed, and reloads first only when its
				// item list is null or holds a single entry.
				CategorySyncCallback holder = owner.holder;
				if( holder != null )
				{
					CategoryScreen screen = holder.screen;
					ArrayList categoryItems = screen.categoryItems;
					// Reload only when the screen has no categories yet
					if( categoryItems == null || categoryItems.size() == 1 )
					{
						screen.reloadCategories();
					}
					screen.refreshContent();
				}
			}
		}
		// Set outside the data check, so a null response or a missing context still releases the
		// sync flag.
		CategoryManager.syncing = false;
	}
}
