/*
 * Club is a Realm-stored record of one club's details: name, address, social-media domains,
 * website, phone, working hours, coordinates, an image value and an offer URL. An instance can be
 * filled field by field, left at its defaults, or copied from a parsed ClubData together with a
 * separately supplied image value. equals and hashCode compare field values, not object identity,
 * so two separately built copies of the same club count as equal.
 */
package bramerex.ru.fitnesskit.app.club;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import bramerex.ru.fitnesskit.app.app_data_parse.model.entity.ClubData;

public class Club extends RealmObject {

    /**
     * Realm primary key, so stored Club objects are told apart by this id.
     */
    @PrimaryKey
    public int id;
    /**
     * Every String field except instagramDomain must stay non-null, because equals and hashCode
     * call methods on them directly; the empty-string defaults keep that true for objects made
     * with the no-arg constructor.
     */
    public String name = "";
    public String address = "";
    public String vkPostHeader = "";
    public String vkNewsDomain = "";
    public String instagramDomain = "";
    public String website = "";
    public String displayText = "";
    public String phoneNumberFormatted = "";
    public String workTime = "";
    public double latitude = 0.0;
    public double longitude = 0.0;
    public int contactsLineImage = 0;
    public String ofertaUrl = "";


    public Club(int id,
                String name,
                String address,
                String vkPostHeader,
                String vkNewsDomain,
                String instagramDomain,
                String website,
                String displayText,
                String phoneNumberFormatted,
                String workTime,
                double latitude,
                double longitude,
                int contactsLineImage,
                String ofertaUrl) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.vkPostHeader = vkPostHeader;
        this.vkNewsDomain = vkNewsDomain;
        this.instagramDomain = instagramDomain;
        this.website = website;
        this.displayText = displayText;
        this.phoneNumberFormatted = phoneNumberFormatted;
        this.workTime = workTime;
        this.latitude = latitude;
        this.longitude = longitude;
        this.contactsLineImage = contactsLineImage;
        this.ofertaUrl = ofertaUrl;
    }

    /**
     * Realm needs a public no-argument constructor to create managed instances, so this one must
     * stay.
     */
    public Club() {
    }

    /**
     * Every field except contactsLineImage is copied from the matching ClubData getter;
     * contactsLineImage comes from the image argument instead.
     */
    public Club(ClubData data, int image) {
        this.id = data.getId();
        this.name = data.getName();
        this.address = data.getAddress();
        this.vkPostHeader = data.getVkPostHeader();
        this.vkNewsDomain = data.getVkNewsDomain();
        this.instagramDomain = data.getInstagramDomain();
        this.website = data.getWebsite();
        this.displayText = data.getDisplayText();
        this.phoneNumberFormatted = data.getPhoneNumberFormatted();
        this.workTime = data.getWorkTime();
        this.latitude = data.getLatitude();
        this.longitude = data.getLongitude();
        this.contactsLineImage = image;
        this.ofertaUrl = data.getOfertaUrl();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Compares every field except ofertaUrl, so two clubs that differ only in that URL are equal.
     * Doubles go through Double.compare, so NaN equals NaN, while 0.0 and -0.0 count as different
     * coordinates.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Club club = (Club) o;

        if (id != club.id) return false;
        if (Double.compare(club.latitude, latitude) != 0) return false;
        if (Double.compare(club.longitude, longitude) != 0) return false;
        if (contactsLineImage != club.contactsLineImage) return false;
        if (!name.equals(club.name)) return false;
        if (!address.equals(club.address)) return false;
        if (!vkPostHeader.equals(club.vkPostHeader)) return false;
        if (!vkNewsDomain.equals(club.vkNewsDomain)) return false;
        // instagramDomain is the only field compared null-safely: two nulls match, and null
        // against a value does not.
        if (instagramDomain != null ? !instagramDomain.equals(club.instagramDomain) : club.instagramDomain != null)
            return false;
        if (!website.equals(club.website)) return false;
        if (!displayText.equals(club.displayText)) return false;
        if (!phoneNumberFormatted.equals(club.phoneNumberFormatted)) return false;
        return workTime.equals(club.workTime);

    }

    /**
     * Mixes the same fields equals checks, also leaving out ofertaUrl, so equal objects always get
     * equal hashes. Each step multiplies the running result by 31 and adds the next field's hash.
     */
    @Override
    public int hashCode() {
        int result;
        long temp;
        result = id;
        result = 31 * result + name.hashCode();
        result = 31 * result + address.hashCode();
        result = 31 * result + vkPostHeader.hashCode();
        result = 31 * result + vkNewsDomain.hashCode();
        result = 31 * result + (instagramDomain != null ? instagramDomain.hashCode() : 0);
        result = 31 * result + website.hashCode();
        result = 31 * result + displayText.hashCode();
        result = 31 * result + phoneNumberFormatted.hashCode();
        result = 31 * result + workTime.hashCode();
        // A double is folded into an int by XORing the high and low 32 bits of its bit pattern;
        // for latitude 0.0 the bits are all zero, so it adds 0.
        temp = Double.doubleToLongBits(latitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(longitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + contactsLineImage;
        return result;
    }
}
