/*
 * First wizard page, where the user picks the kind of valuable with one of five radio buttons
 * (art, jewel, bike, device, vehicle). getPackage turns the checked button into a ValuableType
 * plus a list of labelled TEXT field groups, writes both onto the shared valuable and returns that
 * same object. isValid and getPackage both rely on getCheckedRadioButton, which scans the inflated
 * view, so they only work after onCreateView. The valuable comes from the arguments in onCreate
 * and may later be replaced through updatePackage.
 */
package be.evrorio.eendagniet.activities.valuables;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import be.evrorio.eendagniet.R;
import be.evrorio.eendagniet.models.Valuable;
import be.evrorio.eendagniet.models.Valuable.ValuableType;
import be.evrorio.eendagniet.models.ValuableMeta;
import be.evrorio.eendagniet.models.ValuableMetaGroup;
import be.evrorio.eendagniet.models.ValuableMetaGroupList;
import be.evrorio.eendagniet.wizard.WizardPage;

import java.util.ArrayList;

import static be.evrorio.eendagniet.models.ValuableMeta.ValuableMetaType.TEXT;

public class NewValuableWizardPageType extends Fragment implements WizardPage {

    public static String TAG = "NewValuableWizardPage";

    /**
     * Mutated in place by getPackage and returned as the package, so the caller receives this same
     * instance.
     */
    Valuable valuable;

    public NewValuableWizardPageType() {
    }

    public static NewValuableWizardPageType newInstance(Parcelable valuable) {
        Bundle args = new Bundle();
        args.putParcelable("valuable", valuable);
        NewValuableWizardPageType newValuableWizardPageType = new NewValuableWizardPageType();
        newValuableWizardPageType.setArguments(args);
        return newValuableWizardPageType;
    }

    @Override
    public boolean hasNext() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout must contain the radio button ids scanned by getCheckedRadioButton;
        // attachToRoot is false because the fragment manager attaches the view.
        return inflater.inflate(R.layout.fragment_new_valuable_type, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same argument key as newInstance; with no arguments set, getArguments() is null and this
        // line throws.
        valuable = (Valuable) getArguments().get("valuable");
    }

    @Override
    public void updatePackage(Object object) {
        valuable = (Valuable) object;
    }


    @Override
    public String getValidationError() {
        // Returned unconditionally; the only rule on this page is that a type is chosen, as
        // checked by isValid.
        return getString(R.string.invalid_input);
    }

    @Override
    public Parcelable getPackage() {
        // Built fresh on every call, but only stored on the valuable when the chosen case does not
        // return early.
        ValuableMetaGroupList groups = new ValuableMetaGroupList();

        // Requires a checked button: with none, getCheckedRadioButton returns null and getId
        // throws, so callers need isValid() to be true first.
        switch (getCheckedRadioButton().getId()) {
            case R.id.radio_device:

                // Keeps the existing fields when the type is unchanged, so going back and forward
                // again does not rebuild them; e.g. a DEVICE valuable with meta set and device
                // checked is returned as is, while switching from BIKE to DEVICE falls through and
                // replaces the meta with fresh device groups.
                if (valuable.getType() == ValuableType.DEVICE && valuable.getMeta() != null)
                    return valuable;

                // Type and groups are set on the same object, so they always change together.
                valuable.setType(ValuableType.DEVICE);

                ValuableMetaGroup deviceGroup = new ValuableMetaGroup(getString(R.string.photocamera));

                ArrayList<ValuableMeta> photocameraFields = deviceGroup.getMetaList();

                // Each field is TEXT with a localized label and a key; fields keep the order in
                // which they are added to the group's list.
                photocameraFields.add(new ValuableMeta(TEXT, getString(R.string.serialnumber), "serialNumber"));
                photocameraFields.add(new ValuableMeta(TEXT, getString(R.string.comments), "comments"));
                photocameraFields.add(new ValuableMeta(TEXT, getString(R.string.brand), "brand"));
                photocameraFields.add(new ValuableMeta(TEXT, getString(R.string.type), "deviceType"));
                photocameraFields.add(new ValuableMeta(TEXT, getString(R.string.year_of_purchase), "yearOfPurchase"));
                photocameraFields.add(new ValuableMeta(TEXT, getString(R.string.warrenty_untill), "warrentyUntill"));
                photocameraFields.add(new ValuableMeta(TEXT, getString(R.string.value), "value"));
                photocameraFields.add(new ValuableMeta(TEXT, getString(R.string.engraved), "engraved"));
                groups.add(deviceGroup);

                break;
            case R.id.radio_bike:

                // Same reuse rule as the device case, for BIKE.
                if (valuable.getType() == ValuableType.BIKE && valuable.getMeta() != null)
                    return valuable;

                valuable.setType(ValuableType.BIKE);

                ValuableMetaGroup bikeGroup = new ValuableMetaGroup(getString(R.string.bike));

                ArrayList<ValuableMeta> bikeFields = bikeGroup.getMetaList();
                bikeFields.add(new ValuableMeta(TEXT, getString(R.string.engraved_number), "engravedNumber"));
                bikeFields.add(new ValuableMeta(TEXT, getString(R.string.fabrication_number), "fabricationNumber"));
                bikeFields.add(new ValuableMeta(TEXT, getString(R.string.value), "value"));
                bikeFields.add(new ValuableMeta(TEXT, getString(R.string.type), "bikeType"));
                bikeFields.add(new ValuableMeta(TEXT, getString(R.string.kind), "kind"));
                bikeFields.add(new ValuableMeta(TEXT, getString(R.string.brand), "brand"));
                bikeFields.add(new ValuableMeta(TEXT, getString(R.string.color), "color"));
                bikeFields.add(new ValuableMeta(TEXT, getString(R.string.model), "model"));
                groups.add(bikeGroup);

                break;
            case R.id.radio_jewel:

                // Same reuse rule, for JEWEL; the jewel brand and comments fields use their own
                // labels but the shared keys "brand" and "comments".
                if (valuable.getType() == ValuableType.JEWEL && valuable.getMeta() != null)
                    return valuable;

                valuable.setType(ValuableType.JEWEL);

                ValuableMetaGroup jewelGroup = new ValuableMetaGroup(getString(R.string.jewelry));

                ArrayList<ValuableMeta> jewelFields = jewelGroup.getMetaList();
                jewelFields.add(new ValuableMeta(TEXT, getString(R.string.engraved), "engraved"));
                jewelFields.add(new ValuableMeta(TEXT, getString(R.string.value), "value"));
                jewelFields.add(new ValuableMeta(TEXT, getString(R.string.jewel_description), "jewelDescription"));
                jewelFields.add(new ValuableMeta(TEXT, getString(R.string.type), "jewelType"));
                jewelFields.add(new ValuableMeta(TEXT, getString(R.string.jewel_brand), "brand"));
                jewelFields.add(new ValuableMeta(TEXT, getString(R.string.material), "material"));
                jewelFields.add(new ValuableMeta(TEXT, getString(R.string.color), "color"));
                jewelFields.add(new ValuableMeta(TEXT, getString(R.string.gem_description), "gemDescription"));
                jewelFields.add(new ValuableMeta(TEXT, getString(R.string.stamps), "stamps"));
                jewelFields.add(new ValuableMeta(TEXT, getString(R.string.inscriptions), "inscriptions"));
                jewelFields.add(new ValuableMeta(TEXT, getString(R.string.jewel_comments), "comments"));
                groups.add(jewelGroup);

                break;
            case R.id.radio_art:

                // Same reuse rule, for ART.
                if (valuable.getType() == ValuableType.ART && valuable.getMeta() != null)
                    return valuable;

                valuable.setType(ValuableType.ART);

                // Art is the one case with three groups: item info, dimensions and frame.
                ValuableMetaGroup artGroup = new ValuableMetaGroup(getString(R.string.item_info));

                ArrayList<ValuableMeta> artFields = artGroup.getMetaList();
                artFields.add(new ValuableMeta(TEXT, getString(R.string.engraved), "engraved"));
                artFields.add(new ValuableMeta(TEXT, getString(R.string.value), "value"));
                artFields.add(new ValuableMeta(TEXT, getString(R.string.kind), "kind"));
                artFields.add(new ValuableMeta(TEXT, getString(R.string.piece_title), "pieceTitle"));
                artFields.add(new ValuableMeta(TEXT, getString(R.string.material), "material"));
                artFields.add(new ValuableMeta(TEXT, getString(R.string.used_technique), "usedTechnique"));
                artFields.add(new ValuableMeta(TEXT, getString(R.string.comments), "comments"));
                artFields.add(new ValuableMeta(TEXT, getString(R.string.geographical_origin), "geographicalOrigin"));
                artFields.add(new ValuableMeta(TEXT, getString(R.string.artist), "artist"));
                artFields.add(new ValuableMeta(TEXT, getString(R.string.factory), "factory"));
                artFields.add(new ValuableMeta(TEXT, getString(R.string.publisher), "publisher"));
                artFields.add(new ValuableMeta(TEXT, getString(R.string.caster), "caster"));
                artFields.add(new ValuableMeta(TEXT, getString(R.string.signature), "signature"));
                artFields.add(new ValuableMeta(TEXT, getString(R.string.hallmark), "hallmark"));
                artFields.add(new ValuableMeta(TEXT, getString(R.string.stamp), "stamp"));
                artFields.add(new ValuableMeta(TEXT, getString(R.string.markings_description), "stampDescription"));
                artFields.add(new ValuableMeta(TEXT, getString(R.string.inscriptions), "inscriptions"));
                artFields.add(new ValuableMeta(TEXT, getString(R.string.markings), "marks"));
                groups.add(artGroup);

                ValuableMetaGroup dimensionsGroup = new ValuableMetaGroup(getString(R.string.dimensions));

                ArrayList<ValuableMeta> dimensionFields = dimensionsGroup.getMetaList();
                // Dimensions and frame share the height, width, diameter, length and depth labels,
                // so the "dimensions" and "frame" key prefixes keep the keys distinct within one
                // valuable; only dimensions has a weight field.
                dimensionFields.add(new ValuableMeta(TEXT, getString(R.string.height), "dimensionsHeight"));
                dimensionFields.add(new ValuableMeta(TEXT, getString(R.string.width), "dimensionsWidth"));
                dimensionFields.add(new ValuableMeta(TEXT, getString(R.string.diameter), "dimensionsDiameter"));
                dimensionFields.add(new ValuableMeta(TEXT, getString(R.string.lenght), "dimensionsLength"));
                dimensionFields.add(new ValuableMeta(TEXT, getString(R.string.depth), "dimensionsDepth"));
                dimensionFields.add(new ValuableMeta(TEXT, getString(R.string.weight), "dimensionsWeight"));
                groups.add(dimensionsGroup);


                ValuableMetaGroup frameGroup = new ValuableMetaGroup(getString(R.string.frame));

                ArrayList<ValuableMeta> frameFields = frameGroup.getMetaList();
                frameFields.add(new ValuableMeta(TEXT, getString(R.string.height), "frameHeight"));
                frameFields.add(new ValuableMeta(TEXT, getString(R.string.width), "frameWidth"));
                frameFields.add(new ValuableMeta(TEXT, getString(R.string.diameter), "frameDiameter"));
                frameFields.add(new ValuableMeta(TEXT, getString(R.string.lenght), "frameLength"));
                frameFields.add(new ValuableMeta(TEXT, getString(R.string.depth), "frameDepth"));
                groups.add(frameGroup);


                break;
            case R.id.radio_vehicle:

                // Same reuse rule, for VEHICLE.
                if (valuable.getType() == ValuableType.VEHICLE && valuable.getMeta() != null)
                    return valuable;

                valuable.setType(ValuableType.VEHICLE);

                // Vehicle builds three groups: general fields, GPS and sound system.
                ValuableMetaGroup vehicleGroup = new ValuableMetaGroup(getString(R.string.several));

                ArrayList<ValuableMeta> vehicleFields = vehicleGroup.getMetaList();
                vehicleFields.add(new ValuableMeta(TEXT, getString(R.string.engraved_number), "engravedNumber"));
                vehicleFields.add(new ValuableMeta(TEXT, getString(R.string.value), "value"));
                vehicleFields.add(new ValuableMeta(TEXT, getString(R.string.kind), "kind"));
                vehicleFields.add(new ValuableMeta(TEXT, getString(R.string.brand), "brand"));
                vehicleFields.add(new ValuableMeta(TEXT, getString(R.string.type), "vehicleType"));
                vehicleFields.add(new ValuableMeta(TEXT, getString(R.string.model), "model"));
                vehicleFields.add(new ValuableMeta(TEXT, getString(R.string.fuel), "fuel"));
                vehicleFields.add(new ValuableMeta(TEXT, getString(R.string.color), "color"));
                vehicleFields.add(new ValuableMeta(TEXT, getString(R.string.lining), "lining"));
                vehicleFields.add(new ValuableMeta(TEXT, getString(R.string.number_of_doors), "numberOfDoors"));
                vehicleFields.add(new ValuableMeta(TEXT, getString(R.string.chassisnumber), "chassisNumber"));
                vehicleFields.add(new ValuableMeta(TEXT, getString(R.string.date_of_registration), "dateOfRegistration"));
                vehicleFields.add(new ValuableMeta(TEXT, getString(R.string.licence), "licence"));
                groups.add(vehicleGroup);


                ValuableMetaGroup gpsGroup = new ValuableMetaGroup(getString(R.string.gps));

                ArrayList<ValuableMeta> gpsFieds = gpsGroup.getMetaList();
                // Brand, type and serial number labels repeat in the GPS and sound groups, so
                // their keys carry "gps" or "sound" prefixes, while the general group keeps the
                // plain "brand" key.
                gpsFieds.add(new ValuableMeta(TEXT, getString(R.string.brand), "gpsBrand"));
                gpsFieds.add(new ValuableMeta(TEXT, getString(R.string.type), "gpsType"));
                gpsFieds.add(new ValuableMeta(TEXT, getString(R.string.serialnumber), "gpsSerialNumber"));
                groups.add(gpsGroup);

                ValuableMetaGroup soundGroup = new ValuableMetaGroup(getString(R.string.soundSystem));

                ArrayList<ValuableMeta> soundFieds = soundGroup.getMetaList();
                soundFieds.add(new ValuableMeta(TEXT, getString(R.string.brand), "soundBrand"));
                soundFieds.add(new ValuableMeta(TEXT, getString(R.string.type), "soundType"));
                soundFieds.add(new ValuableMeta(TEXT, getString(R.string.serialnumber), "soundSerialNumber"));
                groups.add(soundGroup);

                break;

        }
        // Reached only after a type case has built new groups; a button id matching no case leaves
        // the list empty and clears the meta.
        valuable.setMeta(groups);
        return valuable;
    }

    @Override
    public void onPageShown() {
    }

    @Override
    public String getNextButtonText(Context context) {
        return context.getString(R.string.next);
    }

    @Override
    public String getPreviousButtonText(Context context) {
        return "";
    }

    @Override
    public boolean hasPrevious() {
        return false;
    }

    @Override
    public boolean isValid() {
        // Also false before the view exists, because getCheckedRadioButton returns null when
        // getView() is null.
        return getCheckedRadioButton() != null;
    }

    private RadioButton getCheckedRadioButton() {
        // Scan order decides the winner: if more than one button were checked, the first in art,
        // jewel, bike, device, vehicle order is returned.
        int[] radioButtons = new int[]{R.id.radio_art, R.id.radio_jewel, R.id.radio_bike, R.id.radio_device, R.id.radio_vehicle};
        View rootView = getView();
        if (rootView != null) {
            for (int checkBox : radioButtons) {
                // The null check lets the layout lack any of these ids without failing; the same
                // id is looked up again for the cast and the return.
                if (rootView.findViewById(checkBox) != null && ((RadioButton) rootView.findViewById(checkBox)).isChecked()) {
                    return (RadioButton) rootView.findViewById(checkBox);
                }
            }
        }
        // Null when there is no view yet or no listed button is checked.
        return null;
    }
}
