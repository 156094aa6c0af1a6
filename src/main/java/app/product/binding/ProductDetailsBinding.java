/*
 * Holds direct references to the views of the product details row, so callers can fill them
 * without repeated lookups. bind walks the inflated row once, finds each view by its id and passes
 * them to the constructor in declaration order. The object then exposes every view as a final
 * field. Each detail (genre, country, sound, year, director, writer, composer, director of
 * photography, producer) comes as a caption TextView plus a value TextView. The gallery and faces
 * strips are RecyclerViews that need their own adapters.
 */
package app.product.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

/**
 * Binding of product_details_parent_row_item: the gallery strip, the body, the factor lines with
 * their titles and the cast strip of a product.
 */
public final class ProductDetailsBinding implements ViewBinding {
  /**
   * The inflated row itself; getRoot returns it, and bind requires the view it is given to be a
   * ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  public final TextView productDetailsTitle;

  /**
   * As a RecyclerView it shows nothing until a layout manager and an adapter are set on it;
   * productDetailsFaces works the same way.
   */
  public final RecyclerView productDetailsGallery;

  public final TextView productDetailsBody;

  /**
   * From here on, each detail is a pair: a ...Title view for the caption and the next view for the
   * value. The two are separate views, so their text and visibility are set one by one.
   */
  public final TextView productDetailsGenreTitle;

  public final TextView productDetailsGenre;

  public final TextView productDetailsCountryTitle;

  public final TextView productDetailsCountry;

  public final TextView productDetailsSoundTitle;

  public final TextView productDetailsSound;

  public final TextView productDetailsYearTitle;

  public final TextView productDetailsYear;

  public final TextView productFacesTitle;

  public final RecyclerView productDetailsFaces;

  /**
   * Unlike the pairs around it, productFactor stands alone and has no caption view of its own.
   */
  public final TextView productFactor;

  public final TextView productDetailsDirectorTitle;

  public final TextView productDetailsDirector;

  /**
   * The caption is named productDetailsWriteTitle and matches the id product_details_write_title,
   * while its value view is productDetailsWriter.
   */
  public final TextView productDetailsWriteTitle;

  public final TextView productDetailsWriter;

  public final TextView productDetailsComposerTitle;

  public final TextView productDetailsComposer;

  public final TextView productDetailsDirectorPhotographyTitle;

  public final TextView productDetailsDirectorPhotography;

  public final TextView productDetailsProducerTitle;

  public final TextView productDetailsProducer;

  /**
   * Stores each view exactly as passed and checks none of them, so a view that bind could not find
   * stays null in its field.
   */
  public ProductDetailsBinding(ConstraintLayout rootView, TextView productDetailsTitle, RecyclerView productDetailsGallery, TextView productDetailsBody, TextView productDetailsGenreTitle, TextView productDetailsGenre, TextView productDetailsCountryTitle, TextView productDetailsCountry, TextView productDetailsSoundTitle, TextView productDetailsSound, TextView productDetailsYearTitle, TextView productDetailsYear, TextView productFacesTitle, RecyclerView productDetailsFaces, TextView productFactor, TextView productDetailsDirectorTitle, TextView productDetailsDirector, TextView productDetailsWriteTitle, TextView productDetailsWriter, TextView productDetailsComposerTitle, TextView productDetailsComposer, TextView productDetailsDirectorPhotographyTitle, TextView productDetailsDirectorPhotography, TextView productDetailsProducerTitle, TextView productDetailsProducer) {
    this.rootView = rootView;
    this.productDetailsTitle = productDetailsTitle;
    this.productDetailsGallery = productDetailsGallery;
    this.productDetailsBody = productDetailsBody;
    this.productDetailsGenreTitle = productDetailsGenreTitle;
    this.productDetailsGenre = productDetailsGenre;
    this.productDetailsCountryTitle = productDetailsCountryTitle;
    this.productDetailsCountry = productDetailsCountry;
    this.productDetailsSoundTitle = productDetailsSoundTitle;
    this.productDetailsSound = productDetailsSound;
    this.productDetailsYearTitle = productDetailsYearTitle;
    this.productDetailsYear = productDetailsYear;
    this.productFacesTitle = productFacesTitle;
    this.productDetailsFaces = productDetailsFaces;
    this.productFactor = productFactor;
    this.productDetailsDirectorTitle = productDetailsDirectorTitle;
    this.productDetailsDirector = productDetailsDirector;
    this.productDetailsWriteTitle = productDetailsWriteTitle;
    this.productDetailsWriter = productDetailsWriter;
    this.productDetailsComposerTitle = productDetailsComposerTitle;
    this.productDetailsComposer = productDetailsComposer;
    this.productDetailsDirectorPhotographyTitle = productDetailsDirectorPhotographyTitle;
    this.productDetailsDirectorPhotography = productDetailsDirectorPhotography;
    this.productDetailsProducerTitle = productDetailsProducerTitle;
    this.productDetailsProducer = productDetailsProducer;
  }

  /**
   * Narrows ViewBinding's return type to ConstraintLayout, so callers get the root's own type
   * without a cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * findViewById's generic return lets each argument take the parameter's type. The order must
   * follow the constructor, because most parameters are TextViews and a swap would still compile.
   * A root that is not a ConstraintLayout throws ClassCastException at the cast, and an id the
   * layout lacks yields null rather than an exception.
   */
  public static ProductDetailsBinding bind(View rootView) {
    return new ProductDetailsBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.product_details_title),
        rootView.findViewById(R.id.product_details_gallery),
        rootView.findViewById(R.id.product_details_body),
        rootView.findViewById(R.id.product_details_genre_title),
        rootView.findViewById(R.id.product_details_genre),
        rootView.findViewById(R.id.product_details_country_title),
        rootView.findViewById(R.id.product_details_country),
        rootView.findViewById(R.id.product_details_sound_title),
        rootView.findViewById(R.id.product_details_sound),
        rootView.findViewById(R.id.product_details_year_title),
        rootView.findViewById(R.id.product_details_year),
        rootView.findViewById(R.id.product_faces_title),
        rootView.findViewById(R.id.product_details_faces),
        rootView.findViewById(R.id.product_factor),
        rootView.findViewById(R.id.product_details_director_title),
        rootView.findViewById(R.id.product_details_director),
        rootView.findViewById(R.id.product_details_write_title),
        rootView.findViewById(R.id.product_details_writer),
        rootView.findViewById(R.id.product_details_composer_title),
        rootView.findViewById(R.id.product_details_composer),
        rootView.findViewById(R.id.product_details_director_photography_title),
        rootView.findViewById(R.id.product_details_director_photography),
        rootView.findViewById(R.id.product_details_producer_title),
        rootView.findViewById(R.id.product_details_producer));
  }
}
