/*
 * Mutable holder of one club's details as the club screens use them. The club interactor fills in
 * part of it, including the selection mark, and the UI mapper turns it into list rows.
 */
package bramerex.ru.fitnesskit.modules.selectclub.presenter;

/** A club as the screens show it. */
public class ClubData {

    /**
     * The club interactor compares this id with the selected club's id to set selectedClub.
     */
    private int id;
    /**
     * May be null; the UI mapper shows null as an empty string.
     */
    private String name;
    /**
     * May be null; the UI mapper falls back to an empty string here as well.
     */
    private String address;
    private String workTime;
    private String phoneNumberFormatted;
    /**
     * The club interactor does not set this, so it stays null in the lists that interactor builds.
     */
    private String web;
    /**
     * The club interactor leaves this unset.
     */
    private String instagram;
    /**
     * The club interactor leaves this unset.
     */
    private String vk;
    private String displayText;
    private String ofertaUrl;
    /**
     * The club interactor does not fill this, so it keeps the default 0.0 there.
     */
    private double latitude;
    /**
     * Also left at 0.0 by the club interactor.
     */
    private double longitude;
    /**
     * Copied unchanged from the club entity by the interactor.
     */
    private int contactsLineImage;
    /**
     * True only for the entry whose id matches the stored selection when the list is built.
     */
    private boolean selectedClub;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getPhoneNumberFormatted() {
        return phoneNumberFormatted;
    }

    public void setPhoneNumberFormatted(String phoneNumberFormatted) {
        this.phoneNumberFormatted = phoneNumberFormatted;
    }

    public String getWeb() {
        return web;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    public String getInstagram() {
        return instagram;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public String getVk() {
        return vk;
    }

    public void setVk(String vk) {
        this.vk = vk;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public String getOfertaUrl() {
        return ofertaUrl;
    }

    public void setOfertaUrl(String ofertaUrl) {
        this.ofertaUrl = ofertaUrl;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getContactsLineImage() {
        return contactsLineImage;
    }

    public void setContactsLineImage(int contactsLineImage) {
        this.contactsLineImage = contactsLineImage;
    }

    /**
     * Kotlin code reads this getter as the property isSelectedClub.
     */
    public boolean isSelectedClub() {
        return selectedClub;
    }

    public void setSelectedClub(boolean selectedClub) {
        this.selectedClub = selectedClub;
    }
}
