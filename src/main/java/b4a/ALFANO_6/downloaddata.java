package b4a.ALFANO_6;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;

import java.util.Arrays;

/**
 * Code module: every field and method used by the download is static, and the single instance in
 * mostCurrent carries only the module references declared below.
 */
public class downloaddata {
    /**
     * Only instance of the module; the download code never reads its instance fields.
     */
    private static downloaddata mostCurrent = new downloaddata();

    /**
     * Stays null; the methods call Common statically.
     */
    public Common __c = null;

    /**
     * References to the app's other modules, all left null. The shown methods reach other modules
     * only through their static members, such as bluetooth._tampon and version._type_chrono.
     */
    public main _main = null;
    public codedivers _codedivers = null;
    public choixsession _choixsession = null;
    public courbe _courbe = null;
    public accmoteur _accmoteur = null;
    public analysepartielsdelasession _analysepartielsdelasession = null;
    public archivage _archivage = null;
    public bluetooth _bluetooth = null;
    public calcul_session_et_graphe _calcul_session_et_graphe = null;
    public comparelap _comparelap = null;
    public creationclasseur _creationclasseur = null;
    public csvsession _csvsession = null;
    public disposition_graphique _disposition_graphique = null;
    public downloadaffichagecourse _downloadaffichagecourse = null;
    public downloadimagepersonnalise _downloadimagepersonnalise = null;
    public downloadsettings _downloadsettings = null;
    public downloadupdateadsgps _downloadupdateadsgps = null;
    public downloadupdatealfano6 _downloadupdatealfano6 = null;
    public downloadupdateproiiievo _downloadupdateproiiievo = null;
    public gestion_partiel _gestion_partiel = null;
    public gestionaffichagecourse _gestionaffichagecourse = null;
    public googlemapearth _googlemapearth = null;
    public googlemapview _googlemapview = null;
    public listdriver _listdriver = null;
    public maps _maps = null;
    public minmax _minmax = null;
    public modifiercircuit _modifiercircuit = null;
    public photopilote _photopilote = null;
    public plagerpm _plagerpm = null;
    public portionavg _portionavg = null;
    public produit _produit = null;
    public recuperationserveur _recuperationserveur = null;
    public reglagecourbe _reglagecourbe = null;
    public saveparametre _saveparametre = null;
    public sendaffichagecourse _sendaffichagecourse = null;
    public serveur _serveur = null;
    public starter _starter = null;
    public tableaumaps _tableaumaps = null;
    public trackalfano _trackalfano = null;
    public version _version = null;
    public visualdatav2generalsetup _visualdatav2generalsetup = null;

    /**
     * Header of one recorded session, filled from the device header by _flash_header_session and
     * _eeprom_session_180. It is completed by _calcul_taille_echantillon_partiel and read by the
     * naming and CSV methods.
     */
    public static class _parametre_session {
        /**
         * Set to true only by Initialize; objects created in _process_globals start with false and
         * with null strings.
         */
        public boolean IsInitialized;
        /**
         * Decimal string of header byte 130, set only for the three chrono types tested in
         * _flash_header_session. Decoding negates latitude when its value is 3 or more, and
         * negates longitude when it is exactly "2" or "4".
         */
        public String orientation_ADSGPS;
        /**
         * Number of 2-byte channels in one raw sample, plus 3 for the GPS block; set by
         * _calcul_taille_echantillon_partiel.
         */
        public int nbre_de_sensor;
        /**
         * Bytes per raw sample: 2 for each configured channel plus 10 for the GPS block when bit
         * 31 of Configuration_sensor_2 is set.
         */
        public int taille_echantillon_data;
        /**
         * Flash address where the per-partial summary records begin; _downloadlasession starts
         * reading there.
         */
        public int Sector0;
        /**
         * 3-byte end address from header offset 4; _download_pit_in reads up to it and
         * _telechargement_echantillon tests it.
         */
        public int AdresseFin;
        /**
         * Base address of the raw samples; the first lap's data starts at this value plus 306.
         */
        public int SectorData;
        /**
         * Lap count from byte 6 of the reply parsed by _eeprom_session_180. Lap records are
         * indexed 1 to this value, and the pit-in block uses this value plus 1.
         */
        public int Number_Lap_session;
        /**
         * Best lap after dividing the raw 3-byte value by 10. _create_la_sessioncsv splits it in
         * units of 100 and 6000.
         */
        public int Best_lap_session;
        /**
         * Partials per lap. Lap sums and min/max folding handle at most 6.
         */
        public int Nbre_de_champ;
        public String Name_pilote;
        public String Name_circuit_Reel;
        public String Name_circuit_dossier;
        /**
         * Raw signed header bytes for hour, minute, day, month and two-digit year.
         * _correction_date_now can replace them, and _verification_si_session_existante can reload
         * them from an existing CSV.
         */
        public byte HeureSession;
        public byte MinuteSession;
        public byte DaySession;
        public byte MonthSession;
        public byte YearSession;
        /**
         * Parsed from _serial_number_driver, not from the header bytes.
         */
        public int SerialNumber;
        /**
         * Bit masks of the connected channels. Bit n of Configuration_sensor_1 (n from 1 to 31)
         * and bit n of Configuration_sensor_2 (n from 0 to 29) each add one channel, in bit order.
         * Bit 31 of Configuration_sensor_2 adds the GPS block.
         */
        public int Configuration_sensor_1;
        public int Configuration_sensor_2;
        public int Type_circuit_ADSGPS;
        /**
         * Header byte 13. A value of 0 makes _telechargement_echantillon skip the per-lap sample
         * download.
         */
        public int Sampling_period;
        /**
         * Filled only for chrono types outside the three-type group. start_adress_pit_in is read
         * from the same offset as AdresseFin.
         */
        public int start_adress_pit_out;
        public int start_adress_pit_in;
        /**
         * Raw 4-byte start coordinates kept as decimal strings; divided by 1,000,000 only for the
         * tracking record.
         */
        public String latitude_depart;
        public String longitude_depart;

        /**
         * Resets every field to zero or "". _process_globals does not call it, so it must be
         * called before the string fields are relied on.
         */
        public void Initialize() {
            IsInitialized = true;
            orientation_ADSGPS = "";
            nbre_de_sensor = 0;
            taille_echantillon_data = 0;
            Sector0 = 0;
            AdresseFin = 0;
            SectorData = 0;
            Number_Lap_session = 0;
            Best_lap_session = 0;
            Nbre_de_champ = 0;
            Name_pilote = "";
            Name_circuit_Reel = "";
            Name_circuit_dossier = "";
            HeureSession = 0;
            MinuteSession = 0;
            DaySession = 0;
            MonthSession = 0;
            YearSession = 0;
            SerialNumber = 0;
            Configuration_sensor_1 = 0;
            Configuration_sensor_2 = 0;
            Type_circuit_ADSGPS = 0;
            Sampling_period = 0;
            start_adress_pit_out = 0;
            start_adress_pit_in = 0;
            latitude_depart = "";
            longitude_depart = "";
            return;
        }

        @Override
        public String toString() {
            // Uses the B4A runtime's generic field dump.
            return BA.TypeToString(this, false);
        }
    }

    /**
     * 101 session headers indexed by _session_en_cours. Every method here reads the entry at that
     * index.
     */
    public static _parametre_session[] _tableau_session = null;

    /**
     * Summary of one partial: its time plus the min and max of up to eight channels, decoded from
     * one summary record.
     */
    public static class _parametre_partiel {
        public boolean IsInitialized;
        /**
         * Raw 3-byte time from record offset 13. Values above 900000 are replaced by the same
         * partial's time from the previous lap.
         */
        public int TimePartiel;
        public int MinRpm;
        public int MaxRpm;
        public int MinSpeedGPS;
        public int MaxSpeedGPS;
        public int MinT1;
        public int MaxT1;
        public int MinT2;
        public int MaxT2;
        public int MinT3;
        public int MaxT3;
        public int MinT4;
        public int MaxT4;
        public int MinSpeedsensor;
        public int MaxSpeedsensor;
        public int MinGear;
        public int MaxGear;

        public void Initialize() {
            IsInitialized = true;
            TimePartiel = 0;
            MinRpm = 0;
            MaxRpm = 0;
            MinSpeedGPS = 0;
            MaxSpeedGPS = 0;
            MinT1 = 0;
            MaxT1 = 0;
            MinT2 = 0;
            MaxT2 = 0;
            MinT3 = 0;
            MaxT3 = 0;
            MinT4 = 0;
            MaxT4 = 0;
            MinSpeedsensor = 0;
            MaxSpeedsensor = 0;
            MinGear = 0;
            MaxGear = 0;
            return;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    public static RuntimePermissions _rp = null;
    public static StringUtils _su = null;
    public static RandomAccessFile _session_fichier_bin = null;
    /**
     * Module-level partial records allocated in _process_globals; the download itself writes into
     * the copies held by each _parametre_lap.
     */
    public static _parametre_partiel _tableau_partiel_1 = null;
    public static _parametre_partiel _tableau_partiel_2 = null;
    public static _parametre_partiel _tableau_partiel_3 = null;
    public static _parametre_partiel _tableau_partiel_4 = null;
    public static _parametre_partiel _tableau_partiel_5 = null;
    public static _parametre_partiel _tableau_partiel_6 = null;

    /**
     * One lap: its time, its six partials, and the min and max of each channel over the lap's
     * partials.
     */
    public static class _parametre_lap {
        public boolean IsInitialized;
        public int lap;
        /**
         * Sum of the first Nbre_de_champ partial times, computed in _enregistrement_des_partiel.
         */
        public int Timelap;
        public _parametre_partiel Tableau_Partiel_1;
        public _parametre_partiel Tableau_Partiel_2;
        public _parametre_partiel Tableau_Partiel_3;
        public _parametre_partiel Tableau_Partiel_4;
        public _parametre_partiel Tableau_Partiel_5;
        public _parametre_partiel Tableau_Partiel_6;
        /**
         * Lap-wide extremes computed by _calcul_min_max_sensor_lap from the partials.
         */
        public int MinRpm;
        public int MaxRpm;
        public int MinSpeedGPS;
        public int MaxSpeedGPS;
        public int MinT1;
        public int MaxT1;
        public int MinT2;
        public int MaxT2;
        public int MinT3;
        public int MaxT3;
        public int MinT4;
        public int MaxT4;
        public int MinSpeedSensor;
        public int MaxSpeedSensor;
        public int MinGear;
        public int MaxGear;
        /**
         * Raw 2-byte values from the last ten bytes of the lap's partial records; each partial
         * overwrites them, so the last partial's values remain. SpeedADSGPS2 instead holds the bit
         * pattern built from _type_de_champs_detecte.
         */
        public int SpeedADSGPS1;
        public int SpeedADSGPS2;
        public int SpeedADSGPS3;
        public int SpeedADSGPS4;
        public int SpeedADSGPS5;

        /**
         * Allocates the six partial records. _downloadlasession and _enregistrement_des_partiel
         * dereference them, so each lap entry must have been initialized before a download.
         */
        public void Initialize() {
            IsInitialized = true;
            lap = 0;
            Timelap = 0;
            Tableau_Partiel_1 = new _parametre_partiel();
            Tableau_Partiel_2 = new _parametre_partiel();
            Tableau_Partiel_3 = new _parametre_partiel();
            Tableau_Partiel_4 = new _parametre_partiel();
            Tableau_Partiel_5 = new _parametre_partiel();
            Tableau_Partiel_6 = new _parametre_partiel();
            MinRpm = 0;
            MaxRpm = 0;
            MinSpeedGPS = 0;
            MaxSpeedGPS = 0;
            MinT1 = 0;
            MaxT1 = 0;
            MinT2 = 0;
            MaxT2 = 0;
            MinT3 = 0;
            MaxT3 = 0;
            MinT4 = 0;
            MaxT4 = 0;
            MinSpeedSensor = 0;
            MaxSpeedSensor = 0;
            MinGear = 0;
            MaxGear = 0;
            SpeedADSGPS1 = 0;
            SpeedADSGPS2 = 0;
            SpeedADSGPS3 = 0;
            SpeedADSGPS4 = 0;
            SpeedADSGPS5 = 0;
            return;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * 100 lap records indexed by lap number from 1. Entry 0 stays zeroed and serves as the
     * "previous lap" when lap 1 has an out-of-range partial time.
     */
    public static _parametre_lap[] _sessionlap = null;
    /**
     * Flag and test strings; _testtype and _testchampionnat are copied into the first row of the
     * session CSV.
     */
    public static boolean _mode_downoload_lap = false;
    public static String _testtype = "";
    public static String _testchampionnat = "";
    /**
     * Serial number as text; _flash_header_session parses it with Double.parseDouble, so it must
     * hold a number.
     */
    public static String _serial_number_driver = "";
    /**
     * Engine flags and engine times, used from index 1; _create_tps_moteur_csv writes indexes 1 to
     * 5.
     */
    public static int[] _moteur_actif = null;
    public static int[] _tps_moteur_actif = null;
    /**
     * Shared result register: every _reconstitution_* helper writes its decoded integer here. Some
     * callers also use it as scratch. Any helper call therefore overwrites a value still being
     * used.
     */
    public static int _calcul = 0;
    /**
     * Cold and hot tyre pressure rows; the session CSV writes its own file only when the list
     * holds exactly 8 rows.
     */
    public static List _listdata_tyrecontrol_kart = null;
    /**
     * Index into _tableau_session of the session being handled; the folder name and every header
     * access depend on it.
     */
    public static int _session_en_cours = 0;
    /**
     * Flash end address of each lap, filled from the last partial of each lap. Index 0 is set to
     * SectorData + 306, so lap n spans entries n-1 to n.
     */
    public static int[] _adresse_flash_fin_tour = null;
    /**
     * Current download step: 1 to Number_Lap_session for laps, Number_Lap_session + 1 for the
     * pit-in block.
     */
    public static int _lap_en_cours = 0;
    /**
     * Bit accumulator, one bit per partial, built in _enregistrement_des_partiel and stored into
     * SpeedADSGPS2 at each lap's last partial.
     */
    public static int _type_de_champs_detecte = 0;
    /**
     * Target and progress byte counts of the current transfer. The received bytes are written at
     * file offset _nbre_de_byte_echantillon_deja_telecharges.
     */
    public static int _nbre_de_byte_echantillon_a_telecharger = 0;
    public static int _nbre_de_byte_echantillon_deja_telecharges = 0;
    /**
     * Flash address of the next block; advanced by every byte written.
     */
    public static int _adress_flash_en_cours_donwload = 0;
    /**
     * Unsigned header byte 28; it selects the accelerometer filtering path in the CSV decoding.
     */
    public static int _id_gforce = 0;
    /**
     * Bytes per partial summary record, from _calcul_taille_echantillon_partiel. It must be set
     * before _downloadlasession computes the transfer size.
     */
    public static int _taille_echantillon_partiel = 0;
    public static List _list_des_sessions_a_telecharger = null;
    public static int _compteur_session_a_telecharger = 0;
    /**
     * Name of the lap .dat file being filled; the decoded CSV reuses it with .dat replaced by
     * .csv.
     */
    public static String _nom_du_fichier_binaire = "";
    public static boolean _erase_data_apres_donwload = false;
    /**
     * Best lap split into minutes, seconds and hundredths by _create_la_sessioncsv.
     */
    public static int _minute = 0;
    public static int _seconde = 0;
    public static int _centieme = 0;
    /**
     * Clamped length of the circuit or pilot name read from the header.
     */
    public static int _securite_length = 0;
    /**
     * Byte offsets inside a partial record of each channel's min (offset) and max (offset + 2).
     * They are 0 when the channel is not configured, which
     * _reconstitution_2_byte_si_sensor_connected turns into a 0 value.
     */
    public static int _position_rpm = 0;
    public static int _position_speedgps = 0;
    public static int _position_t1 = 0;
    public static int _position_t2 = 0;
    public static int _position_t3 = 0;
    public static int _position_t4 = 0;
    public static int _position_gear = 0;
    public static int _position_speedsensor = 0;
    /**
     * Offsets of the five 2-byte values at the end of each partial record: size - 10, size - 8,
     * and so on up to size - 2.
     */
    public static int _position_speedadsgps1 = 0;
    public static int _position_speedadsgps2 = 0;
    public static int _position_speedadsgps3 = 0;
    public static int _position_speedadsgps4 = 0;
    public static int _position_speedadsgps5 = 0;

    /**
     * Instance access is refused because the module is used only through its static members.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Folds the per-partial extremes of lap _lap into the lap-wide Min* and Max* fields. Mins
     * start at 65536, one above the largest 2-byte value, and maxes start at 0, so any partial
     * value replaces them. For example, partial MinRpm values 4100 and 3900 give MinRpm 3900. A
     * channel that is not connected stores 0 in every partial, so its lap min becomes 0.
     */
    public static String _calcul_min_max_sensor_lap(BA ba, int _lap) throws Exception {
        _sessionlap[_lap].MinRpm = 65536;
        _sessionlap[_lap].MinSpeedGPS = 65536;
        _sessionlap[_lap].MinT1 = 65536;
        _sessionlap[_lap].MinT2 = 65536;
        _sessionlap[_lap].MinT3 = 65536;
        _sessionlap[_lap].MinT4 = 65536;
        _sessionlap[_lap].MinSpeedSensor = 65536;
        _sessionlap[_lap].MinGear = 65536;
        _sessionlap[_lap].MaxRpm = 0;
        _sessionlap[_lap].MaxSpeedGPS = 0;
        _sessionlap[_lap].MaxT1 = 0;
        _sessionlap[_lap].MaxT2 = 0;
        _sessionlap[_lap].MaxT3 = 0;
        _sessionlap[_lap].MaxT4 = 0;
        _sessionlap[_lap].MaxSpeedSensor = 0;
        _sessionlap[_lap].MaxGear = 0;
        // Only partials 1 to Nbre_de_champ are folded; with 0 fields the mins stay at 65536, and
        // numbers above 6 add nothing.
        int _n = _tableau_session[_session_en_cours].Nbre_de_champ;
        int _i = 1;
        while (_i <= _n) {
            // The six branches are identical except for the partial record they read.
            if (_i == 1) {
                if (_sessionlap[_lap].Tableau_Partiel_1.MinRpm < _sessionlap[_lap].MinRpm) {
                    _sessionlap[_lap].MinRpm = _sessionlap[_lap].Tableau_Partiel_1.MinRpm;
                }
                if (_sessionlap[_lap].Tableau_Partiel_1.MinSpeedGPS < _sessionlap[_lap].MinSpeedGPS) {
                    _sessionlap[_lap].MinSpeedGPS = _sessionlap[_lap].Tableau_Partiel_1.MinSpeedGPS;
                }
                if (_sessionlap[_lap].Tableau_Partiel_1.MinT1 < _sessionlap[_lap].MinT1) {
                    _sessionlap[_lap].MinT1 = _sessionlap[_lap].Tableau_Partiel_1.MinT1;
                }
                if (_sessionlap[_lap].Tableau_Partiel_1.MinT2 < _sessionlap[_lap].MinT2) {
                    _sessionlap[_lap].MinT2 = _sessionlap[_lap].Tableau_Partiel_1.MinT2;
                }
                if (_sessionlap[_lap].Tableau_Partiel_1.MinT3 < _sessionlap[_lap].MinT3) {
                    _sessionlap[_lap].MinT3 = _sessionlap[_lap].Tableau_Partiel_1.MinT3;
                }
                if (_sessionlap[_lap].Tableau_Partiel_1.MinT4 < _sessionlap[_lap].MinT4) {
                    _sessionlap[_lap].MinT4 = _sessionlap[_lap].Tableau_Partiel_1.MinT4;
                }
                if (_sessionlap[_lap].Tableau_Partiel_1.MinSpeedsensor < _sessionlap[_lap].MinSpeedSensor) {
                    _sessionlap[_lap].MinSpeedSensor = _sessionlap[_lap].Tableau_Partiel_1.MinSpeedsensor;
                }
                if (_sessionlap[_lap].Tableau_Partiel_1.MinGear < _sessionlap[_lap].MinGear) {
                    _sessionlap[_lap].MinGear = _sessionlap[_lap].Tableau_Partiel_1.MinGear;
                }
                if (_sessionlap[_lap].Tableau_Partiel_1.MaxRpm > _sessionlap[_lap].MaxRpm) {
                    _sessionlap[_lap].MaxRpm = _sessionlap[_lap].Tableau_Partiel_1.MaxRpm;
                }
                if (_sessionlap[_lap].Tableau_Partiel_1.MaxSpeedGPS > _sessionlap[_lap].MaxSpeedGPS) {
                    _sessionlap[_lap].MaxSpeedGPS = _sessionlap[_lap].Tableau_Partiel_1.MaxSpeedGPS;
                }
                if (_sessionlap[_lap].Tableau_Partiel_1.MaxT1 > _sessionlap[_lap].MaxT1) {
                    _sessionlap[_lap].MaxT1 = _sessionlap[_lap].Tableau_Partiel_1.MaxT1;
                }
                if (_sessionlap[_lap].Tableau_Partiel_1.MaxT2 > _sessionlap[_lap].MaxT2) {
                    _sessionlap[_lap].MaxT2 = _sessionlap[_lap].Tableau_Partiel_1.MaxT2;
                }
                if (_sessionlap[_lap].Tableau_Partiel_1.MaxT3 > _sessionlap[_lap].MaxT3) {
                    _sessionlap[_lap].MaxT3 = _sessionlap[_lap].Tableau_Partiel_1.MaxT3;
                }
                if (_sessionlap[_lap].Tableau_Partiel_1.MaxT4 > _sessionlap[_lap].MaxT4) {
                    _sessionlap[_lap].MaxT4 = _sessionlap[_lap].Tableau_Partiel_1.MaxT4;
                }
                if (_sessionlap[_lap].Tableau_Partiel_1.MaxSpeedsensor > _sessionlap[_lap].MaxSpeedSensor) {
                    _sessionlap[_lap].MaxSpeedSensor = _sessionlap[_lap].Tableau_Partiel_1.MaxSpeedsensor;
                }
                if (_sessionlap[_lap].Tableau_Partiel_1.MaxGear > _sessionlap[_lap].MaxGear) {
                    _sessionlap[_lap].MaxGear = _sessionlap[_lap].Tableau_Partiel_1.MaxGear;
                }
            } else if (_i == 2) {
                if (_sessionlap[_lap].Tableau_Partiel_2.MinRpm < _sessionlap[_lap].MinRpm) {
                    _sessionlap[_lap].MinRpm = _sessionlap[_lap].Tableau_Partiel_2.MinRpm;
                }
                if (_sessionlap[_lap].Tableau_Partiel_2.MinSpeedGPS < _sessionlap[_lap].MinSpeedGPS) {
                    _sessionlap[_lap].MinSpeedGPS = _sessionlap[_lap].Tableau_Partiel_2.MinSpeedGPS;
                }
                if (_sessionlap[_lap].Tableau_Partiel_2.MinT1 < _sessionlap[_lap].MinT1) {
                    _sessionlap[_lap].MinT1 = _sessionlap[_lap].Tableau_Partiel_2.MinT1;
                }
                if (_sessionlap[_lap].Tableau_Partiel_2.MinT2 < _sessionlap[_lap].MinT2) {
                    _sessionlap[_lap].MinT2 = _sessionlap[_lap].Tableau_Partiel_2.MinT2;
                }
                if (_sessionlap[_lap].Tableau_Partiel_2.MinT3 < _sessionlap[_lap].MinT3) {
                    _sessionlap[_lap].MinT3 = _sessionlap[_lap].Tableau_Partiel_2.MinT3;
                }
                if (_sessionlap[_lap].Tableau_Partiel_2.MinT4 < _sessionlap[_lap].MinT4) {
                    _sessionlap[_lap].MinT4 = _sessionlap[_lap].Tableau_Partiel_2.MinT4;
                }
                if (_sessionlap[_lap].Tableau_Partiel_2.MinSpeedsensor < _sessionlap[_lap].MinSpeedSensor) {
                    _sessionlap[_lap].MinSpeedSensor = _sessionlap[_lap].Tableau_Partiel_2.MinSpeedsensor;
                }
                if (_sessionlap[_lap].Tableau_Partiel_2.MinGear < _sessionlap[_lap].MinGear) {
                    _sessionlap[_lap].MinGear = _sessionlap[_lap].Tableau_Partiel_2.MinGear;
                }
                if (_sessionlap[_lap].Tableau_Partiel_2.MaxRpm > _sessionlap[_lap].MaxRpm) {
                    _sessionlap[_lap].MaxRpm = _sessionlap[_lap].Tableau_Partiel_2.MaxRpm;
                }
                if (_sessionlap[_lap].Tableau_Partiel_2.MaxSpeedGPS > _sessionlap[_lap].MaxSpeedGPS) {
                    _sessionlap[_lap].MaxSpeedGPS = _sessionlap[_lap].Tableau_Partiel_2.MaxSpeedGPS;
                }
                if (_sessionlap[_lap].Tableau_Partiel_2.MaxT1 > _sessionlap[_lap].MaxT1) {
                    _sessionlap[_lap].MaxT1 = _sessionlap[_lap].Tableau_Partiel_2.MaxT1;
                }
                if (_sessionlap[_lap].Tableau_Partiel_2.MaxT2 > _sessionlap[_lap].MaxT2) {
                    _sessionlap[_lap].MaxT2 = _sessionlap[_lap].Tableau_Partiel_2.MaxT2;
                }
                if (_sessionlap[_lap].Tableau_Partiel_2.MaxT3 > _sessionlap[_lap].MaxT3) {
                    _sessionlap[_lap].MaxT3 = _sessionlap[_lap].Tableau_Partiel_2.MaxT3;
                }
                if (_sessionlap[_lap].Tableau_Partiel_2.MaxT4 > _sessionlap[_lap].MaxT4) {
                    _sessionlap[_lap].MaxT4 = _sessionlap[_lap].Tableau_Partiel_2.MaxT4;
                }
                if (_sessionlap[_lap].Tableau_Partiel_2.MaxSpeedsensor > _sessionlap[_lap].MaxSpeedSensor) {
                    _sessionlap[_lap].MaxSpeedSensor = _sessionlap[_lap].Tableau_Partiel_2.MaxSpeedsensor;
                }
                if (_sessionlap[_lap].Tableau_Partiel_2.MaxGear > _sessionlap[_lap].MaxGear) {
                    _sessionlap[_lap].MaxGear = _sessionlap[_lap].Tableau_Partiel_2.MaxGear;
                }
            } else if (_i == 3) {
                if (_sessionlap[_lap].Tableau_Partiel_3.MinRpm < _sessionlap[_lap].MinRpm) {
                    _sessionlap[_lap].MinRpm = _sessionlap[_lap].Tableau_Partiel_3.MinRpm;
                }
                if (_sessionlap[_lap].Tableau_Partiel_3.MinSpeedGPS < _sessionlap[_lap].MinSpeedGPS) {
                    _sessionlap[_lap].MinSpeedGPS = _sessionlap[_lap].Tableau_Partiel_3.MinSpeedGPS;
                }
                if (_sessionlap[_lap].Tableau_Partiel_3.MinT1 < _sessionlap[_lap].MinT1) {
                    _sessionlap[_lap].MinT1 = _sessionlap[_lap].Tableau_Partiel_3.MinT1;
                }
                if (_sessionlap[_lap].Tableau_Partiel_3.MinT2 < _sessionlap[_lap].MinT2) {
                    _sessionlap[_lap].MinT2 = _sessionlap[_lap].Tableau_Partiel_3.MinT2;
                }
                if (_sessionlap[_lap].Tableau_Partiel_3.MinT3 < _sessionlap[_lap].MinT3) {
                    _sessionlap[_lap].MinT3 = _sessionlap[_lap].Tableau_Partiel_3.MinT3;
                }
                if (_sessionlap[_lap].Tableau_Partiel_3.MinT4 < _sessionlap[_lap].MinT4) {
                    _sessionlap[_lap].MinT4 = _sessionlap[_lap].Tableau_Partiel_3.MinT4;
                }
                if (_sessionlap[_lap].Tableau_Partiel_3.MinSpeedsensor < _sessionlap[_lap].MinSpeedSensor) {
                    _sessionlap[_lap].MinSpeedSensor = _sessionlap[_lap].Tableau_Partiel_3.MinSpeedsensor;
                }
                if (_sessionlap[_lap].Tableau_Partiel_3.MinGear < _sessionlap[_lap].MinGear) {
                    _sessionlap[_lap].MinGear = _sessionlap[_lap].Tableau_Partiel_3.MinGear;
                }
                if (_sessionlap[_lap].Tableau_Partiel_3.MaxRpm > _sessionlap[_lap].MaxRpm) {
                    _sessionlap[_lap].MaxRpm = _sessionlap[_lap].Tableau_Partiel_3.MaxRpm;
                }
                if (_sessionlap[_lap].Tableau_Partiel_3.MaxSpeedGPS > _sessionlap[_lap].MaxSpeedGPS) {
                    _sessionlap[_lap].MaxSpeedGPS = _sessionlap[_lap].Tableau_Partiel_3.MaxSpeedGPS;
                }
                if (_sessionlap[_lap].Tableau_Partiel_3.MaxT1 > _sessionlap[_lap].MaxT1) {
                    _sessionlap[_lap].MaxT1 = _sessionlap[_lap].Tableau_Partiel_3.MaxT1;
                }
                if (_sessionlap[_lap].Tableau_Partiel_3.MaxT2 > _sessionlap[_lap].MaxT2) {
                    _sessionlap[_lap].MaxT2 = _sessionlap[_lap].Tableau_Partiel_3.MaxT2;
                }
                if (_sessionlap[_lap].Tableau_Partiel_3.MaxT3 > _sessionlap[_lap].MaxT3) {
                    _sessionlap[_lap].MaxT3 = _sessionlap[_lap].Tableau_Partiel_3.MaxT3;
                }
                if (_sessionlap[_lap].Tableau_Partiel_3.MaxT4 > _sessionlap[_lap].MaxT4) {
                    _sessionlap[_lap].MaxT4 = _sessionlap[_lap].Tableau_Partiel_3.MaxT4;
                }
                if (_sessionlap[_lap].Tableau_Partiel_3.MaxSpeedsensor > _sessionlap[_lap].MaxSpeedSensor) {
                    _sessionlap[_lap].MaxSpeedSensor = _sessionlap[_lap].Tableau_Partiel_3.MaxSpeedsensor;
                }
                if (_sessionlap[_lap].Tableau_Partiel_3.MaxGear > _sessionlap[_lap].MaxGear) {
                    _sessionlap[_lap].MaxGear = _sessionlap[_lap].Tableau_Partiel_3.MaxGear;
                }
            } else if (_i == 4) {
                if (_sessionlap[_lap].Tableau_Partiel_4.MinRpm < _sessionlap[_lap].MinRpm) {
                    _sessionlap[_lap].MinRpm = _sessionlap[_lap].Tableau_Partiel_4.MinRpm;
                }
                if (_sessionlap[_lap].Tableau_Partiel_4.MinSpeedGPS < _sessionlap[_lap].MinSpeedGPS) {
                    _sessionlap[_lap].MinSpeedGPS = _sessionlap[_lap].Tableau_Partiel_4.MinSpeedGPS;
                }
                if (_sessionlap[_lap].Tableau_Partiel_4.MinT1 < _sessionlap[_lap].MinT1) {
                    _sessionlap[_lap].MinT1 = _sessionlap[_lap].Tableau_Partiel_4.MinT1;
                }
                if (_sessionlap[_lap].Tableau_Partiel_4.MinT2 < _sessionlap[_lap].MinT2) {
                    _sessionlap[_lap].MinT2 = _sessionlap[_lap].Tableau_Partiel_4.MinT2;
                }
                if (_sessionlap[_lap].Tableau_Partiel_4.MinT3 < _sessionlap[_lap].MinT3) {
                    _sessionlap[_lap].MinT3 = _sessionlap[_lap].Tableau_Partiel_4.MinT3;
                }
                if (_sessionlap[_lap].Tableau_Partiel_4.MinT4 < _sessionlap[_lap].MinT4) {
                    _sessionlap[_lap].MinT4 = _sessionlap[_lap].Tableau_Partiel_4.MinT4;
                }
                if (_sessionlap[_lap].Tableau_Partiel_4.MinSpeedsensor < _sessionlap[_lap].MinSpeedSensor) {
                    _sessionlap[_lap].MinSpeedSensor = _sessionlap[_lap].Tableau_Partiel_4.MinSpeedsensor;
                }
                if (_sessionlap[_lap].Tableau_Partiel_4.MinGear < _sessionlap[_lap].MinGear) {
                    _sessionlap[_lap].MinGear = _sessionlap[_lap].Tableau_Partiel_4.MinGear;
                }
                if (_sessionlap[_lap].Tableau_Partiel_4.MaxRpm > _sessionlap[_lap].MaxRpm) {
                    _sessionlap[_lap].MaxRpm = _sessionlap[_lap].Tableau_Partiel_4.MaxRpm;
                }
                if (_sessionlap[_lap].Tableau_Partiel_4.MaxSpeedGPS > _sessionlap[_lap].MaxSpeedGPS) {
                    _sessionlap[_lap].MaxSpeedGPS = _sessionlap[_lap].Tableau_Partiel_4.MaxSpeedGPS;
                }
                if (_sessionlap[_lap].Tableau_Partiel_4.MaxT1 > _sessionlap[_lap].MaxT1) {
                    _sessionlap[_lap].MaxT1 = _sessionlap[_lap].Tableau_Partiel_4.MaxT1;
                }
                if (_sessionlap[_lap].Tableau_Partiel_4.MaxT2 > _sessionlap[_lap].MaxT2) {
                    _sessionlap[_lap].MaxT2 = _sessionlap[_lap].Tableau_Partiel_4.MaxT2;
                }
                if (_sessionlap[_lap].Tableau_Partiel_4.MaxT3 > _sessionlap[_lap].MaxT3) {
                    _sessionlap[_lap].MaxT3 = _sessionlap[_lap].Tableau_Partiel_4.MaxT3;
                }
                if (_sessionlap[_lap].Tableau_Partiel_4.MaxT4 > _sessionlap[_lap].MaxT4) {
                    _sessionlap[_lap].MaxT4 = _sessionlap[_lap].Tableau_Partiel_4.MaxT4;
                }
                if (_sessionlap[_lap].Tableau_Partiel_4.MaxSpeedsensor > _sessionlap[_lap].MaxSpeedSensor) {
                    _sessionlap[_lap].MaxSpeedSensor = _sessionlap[_lap].Tableau_Partiel_4.MaxSpeedsensor;
                }
                if (_sessionlap[_lap].Tableau_Partiel_4.MaxGear > _sessionlap[_lap].MaxGear) {
                    _sessionlap[_lap].MaxGear = _sessionlap[_lap].Tableau_Partiel_4.MaxGear;
                }
            } else if (_i == 5) {
                if (_sessionlap[_lap].Tableau_Partiel_5.MinRpm < _sessionlap[_lap].MinRpm) {
                    _sessionlap[_lap].MinRpm = _sessionlap[_lap].Tableau_Partiel_5.MinRpm;
                }
                if (_sessionlap[_lap].Tableau_Partiel_5.MinSpeedGPS < _sessionlap[_lap].MinSpeedGPS) {
                    _sessionlap[_lap].MinSpeedGPS = _sessionlap[_lap].Tableau_Partiel_5.MinSpeedGPS;
                }
                if (_sessionlap[_lap].Tableau_Partiel_5.MinT1 < _sessionlap[_lap].MinT1) {
                    _sessionlap[_lap].MinT1 = _sessionlap[_lap].Tableau_Partiel_5.MinT1;
                }
                if (_sessionlap[_lap].Tableau_Partiel_5.MinT2 < _sessionlap[_lap].MinT2) {
                    _sessionlap[_lap].MinT2 = _sessionlap[_lap].Tableau_Partiel_5.MinT2;
                }
                if (_sessionlap[_lap].Tableau_Partiel_5.MinT3 < _sessionlap[_lap].MinT3) {
                    _sessionlap[_lap].MinT3 = _sessionlap[_lap].Tableau_Partiel_5.MinT3;
                }
                if (_sessionlap[_lap].Tableau_Partiel_5.MinT4 < _sessionlap[_lap].MinT4) {
                    _sessionlap[_lap].MinT4 = _sessionlap[_lap].Tableau_Partiel_5.MinT4;
                }
                if (_sessionlap[_lap].Tableau_Partiel_5.MinSpeedsensor < _sessionlap[_lap].MinSpeedSensor) {
                    _sessionlap[_lap].MinSpeedSensor = _sessionlap[_lap].Tableau_Partiel_5.MinSpeedsensor;
                }
                if (_sessionlap[_lap].Tableau_Partiel_5.MinGear < _sessionlap[_lap].MinGear) {
                    _sessionlap[_lap].MinGear = _sessionlap[_lap].Tableau_Partiel_5.MinGear;
                }
                if (_sessionlap[_lap].Tableau_Partiel_5.MaxRpm > _sessionlap[_lap].MaxRpm) {
                    _sessionlap[_lap].MaxRpm = _sessionlap[_lap].Tableau_Partiel_5.MaxRpm;
                }
                if (_sessionlap[_lap].Tableau_Partiel_5.MaxSpeedGPS > _sessionlap[_lap].MaxSpeedGPS) {
                    _sessionlap[_lap].MaxSpeedGPS = _sessionlap[_lap].Tableau_Partiel_5.MaxSpeedGPS;
                }
                if (_sessionlap[_lap].Tableau_Partiel_5.MaxT1 > _sessionlap[_lap].MaxT1) {
                    _sessionlap[_lap].MaxT1 = _sessionlap[_lap].Tableau_Partiel_5.MaxT1;
                }
                if (_sessionlap[_lap].Tableau_Partiel_5.MaxT2 > _sessionlap[_lap].MaxT2) {
                    _sessionlap[_lap].MaxT2 = _sessionlap[_lap].Tableau_Partiel_5.MaxT2;
                }
                if (_sessionlap[_lap].Tableau_Partiel_5.MaxT3 > _sessionlap[_lap].MaxT3) {
                    _sessionlap[_lap].MaxT3 = _sessionlap[_lap].Tableau_Partiel_5.MaxT3;
                }
                if (_sessionlap[_lap].Tableau_Partiel_5.MaxT4 > _sessionlap[_lap].MaxT4) {
                    _sessionlap[_lap].MaxT4 = _sessionlap[_lap].Tableau_Partiel_5.MaxT4;
                }
                if (_sessionlap[_lap].Tableau_Partiel_5.MaxSpeedsensor > _sessionlap[_lap].MaxSpeedSensor) {
                    _sessionlap[_lap].MaxSpeedSensor = _sessionlap[_lap].Tableau_Partiel_5.MaxSpeedsensor;
                }
                if (_sessionlap[_lap].Tableau_Partiel_5.MaxGear > _sessionlap[_lap].MaxGear) {
                    _sessionlap[_lap].MaxGear = _sessionlap[_lap].Tableau_Partiel_5.MaxGear;
                }
            } else if (_i == 6) {
                if (_sessionlap[_lap].Tableau_Partiel_6.MinRpm < _sessionlap[_lap].MinRpm) {
                    _sessionlap[_lap].MinRpm = _sessionlap[_lap].Tableau_Partiel_6.MinRpm;
                }
                if (_sessionlap[_lap].Tableau_Partiel_6.MinSpeedGPS < _sessionlap[_lap].MinSpeedGPS) {
                    _sessionlap[_lap].MinSpeedGPS = _sessionlap[_lap].Tableau_Partiel_6.MinSpeedGPS;
                }
                if (_sessionlap[_lap].Tableau_Partiel_6.MinT1 < _sessionlap[_lap].MinT1) {
                    _sessionlap[_lap].MinT1 = _sessionlap[_lap].Tableau_Partiel_6.MinT1;
                }
                if (_sessionlap[_lap].Tableau_Partiel_6.MinT2 < _sessionlap[_lap].MinT2) {
                    _sessionlap[_lap].MinT2 = _sessionlap[_lap].Tableau_Partiel_6.MinT2;
                }
                if (_sessionlap[_lap].Tableau_Partiel_6.MinT3 < _sessionlap[_lap].MinT3) {
                    _sessionlap[_lap].MinT3 = _sessionlap[_lap].Tableau_Partiel_6.MinT3;
                }
                if (_sessionlap[_lap].Tableau_Partiel_6.MinT4 < _sessionlap[_lap].MinT4) {
                    _sessionlap[_lap].MinT4 = _sessionlap[_lap].Tableau_Partiel_6.MinT4;
                }
                if (_sessionlap[_lap].Tableau_Partiel_6.MinSpeedsensor < _sessionlap[_lap].MinSpeedSensor) {
                    _sessionlap[_lap].MinSpeedSensor = _sessionlap[_lap].Tableau_Partiel_6.MinSpeedsensor;
                }
                if (_sessionlap[_lap].Tableau_Partiel_6.MinGear < _sessionlap[_lap].MinGear) {
                    _sessionlap[_lap].MinGear = _sessionlap[_lap].Tableau_Partiel_6.MinGear;
                }
                if (_sessionlap[_lap].Tableau_Partiel_6.MaxRpm > _sessionlap[_lap].MaxRpm) {
                    _sessionlap[_lap].MaxRpm = _sessionlap[_lap].Tableau_Partiel_6.MaxRpm;
                }
                if (_sessionlap[_lap].Tableau_Partiel_6.MaxSpeedGPS > _sessionlap[_lap].MaxSpeedGPS) {
                    _sessionlap[_lap].MaxSpeedGPS = _sessionlap[_lap].Tableau_Partiel_6.MaxSpeedGPS;
                }
                if (_sessionlap[_lap].Tableau_Partiel_6.MaxT1 > _sessionlap[_lap].MaxT1) {
                    _sessionlap[_lap].MaxT1 = _sessionlap[_lap].Tableau_Partiel_6.MaxT1;
                }
                if (_sessionlap[_lap].Tableau_Partiel_6.MaxT2 > _sessionlap[_lap].MaxT2) {
                    _sessionlap[_lap].MaxT2 = _sessionlap[_lap].Tableau_Partiel_6.MaxT2;
                }
                if (_sessionlap[_lap].Tableau_Partiel_6.MaxT3 > _sessionlap[_lap].MaxT3) {
                    _sessionlap[_lap].MaxT3 = _sessionlap[_lap].Tableau_Partiel_6.MaxT3;
                }
                if (_sessionlap[_lap].Tableau_Partiel_6.MaxT4 > _sessionlap[_lap].MaxT4) {
                    _sessionlap[_lap].MaxT4 = _sessionlap[_lap].Tableau_Partiel_6.MaxT4;
                }
                if (_sessionlap[_lap].Tableau_Partiel_6.MaxSpeedsensor > _sessionlap[_lap].MaxSpeedSensor) {
                    _sessionlap[_lap].MaxSpeedSensor = _sessionlap[_lap].Tableau_Partiel_6.MaxSpeedsensor;
                }
                if (_sessionlap[_lap].Tableau_Partiel_6.MaxGear > _sessionlap[_lap].MaxGear) {
                    _sessionlap[_lap].MaxGear = _sessionlap[_lap].Tableau_Partiel_6.MaxGear;
                }
            }
            _i = _i + 1;
        }
        return "";
    }

    /**
     * Derives the partial-record size and the channel offsets from the session's configuration
     * masks, and stores the raw-sample size and channel count in the session. Example: with only
     * bits 1 (value 2) and 2 (value 4) of Configuration_sensor_1 set and Configuration_sensor_2 =
     * 0, the record size is 50 + 4 + 4 = 58. _position_rpm is 40, _position_speedgps is 44, the
     * tail offsets are 48 to 56, taille_echantillon_data is 4 and nbre_de_sensor is 2.
     */
    public static String _calcul_taille_echantillon_partiel(BA ba) throws Exception {
        // Number of Configuration_sensor_1 bits, from bit 1 upward, that add 4 bytes to the
        // record; the type named on the next line only counts bits 1 to 8.
        int _limit = 31;
        if (version._type_chrono.equals("ADSGPS")) {
            _limit = 8;
        }
        _calcul = _tableau_session[_session_en_cours].Configuration_sensor_1;
        // 50 bytes are present in every record whatever channels are configured.
        _taille_echantillon_partiel = 50;
        // The first shift drops bit 0, so bit 0 of Configuration_sensor_1 never adds size.
        _calcul = Bit.UnsignedShiftRight(_calcul, 1);
        int _i = 1;
        while (_i <= _limit) {
            if (Bit.And(_calcul, 1) == 1) {
                _taille_echantillon_partiel = _taille_echantillon_partiel + 4;
            }
            _calcul = Bit.UnsignedShiftRight(_calcul, 1);
            _i = _i + 1;
        }
        // Bits 0 to 29 of Configuration_sensor_2 each add 4 bytes; bits 30 and 31 do not.
        _calcul = _tableau_session[_session_en_cours].Configuration_sensor_2;
        int _i2 = 0;
        while (_i2 <= 29) {
            if (Bit.And(_calcul, 1) == 1) {
                _taille_echantillon_partiel = _taille_echantillon_partiel + 4;
            }
            _calcul = Bit.UnsignedShiftRight(_calcul, 1);
            _i2 = _i2 + 1;
        }
        // each connected sensor of configuration 1 takes 4 bytes (min + max) starting at offset 40
        _position_rpm = _position_speedgps = _position_t1 = _position_t2 = _position_t3 = _position_t4 = _position_gear = _position_speedsensor = 0;
        // Only RPM, GPS speed, T1 to T4, gear and speed sensor get a stored offset, but every set
        // bit from 1 to 31 still advances the offset. A later channel's offset therefore counts
        // all earlier set bits, named or not.
        int _adresse = 40;
        _calcul = 2;
        int _i3 = 1;
        while (_i3 <= 31) {
            if (Bit.And(_tableau_session[_session_en_cours].Configuration_sensor_1, _calcul) == _calcul) {
                if (_calcul == 2) {
                    _position_rpm = _adresse;
                } else if (_calcul == 4) {
                    _position_speedgps = _adresse;
                } else if (_calcul == 8) {
                    _position_t1 = _adresse;
                } else if (_calcul == 16) {
                    _position_t2 = _adresse;
                } else if (_calcul == 8192) {
                    _position_t3 = _adresse;
                } else if (_calcul == 16384) {
                    _position_t4 = _adresse;
                } else if (_calcul == 8388608) {
                    _position_gear = _adresse;
                } else if (_calcul == 134217728) {
                    _position_speedsensor = _adresse;
                }
                // Example: bits 1, 3 and 13 set give RPM 40, T1 44 and T3 48.
                _adresse = _adresse + 4;
            }
            _calcul = Bit.ShiftLeft(_calcul, 1);
            _i3 = _i3 + 1;
        }
        // The five tail values sit at fixed distances from the end of the record, so they move
        // when the record size changes.
        _position_speedadsgps1 = _taille_echantillon_partiel - 10;
        _position_speedadsgps2 = _taille_echantillon_partiel - 8;
        _position_speedadsgps3 = _taille_echantillon_partiel - 6;
        _position_speedadsgps4 = _taille_echantillon_partiel - 4;
        _position_speedadsgps5 = _taille_echantillon_partiel - 2;
        // Raw-sample size counts every set bit 1 to 31 of Configuration_sensor_1 with no type
        // limit, unlike the record size above.
        _tableau_session[_session_en_cours].taille_echantillon_data = 0;
        _tableau_session[_session_en_cours].nbre_de_sensor = 0;
        _calcul = 2;
        int _i4 = 1;
        while (_i4 <= 31) {
            if (Bit.And(_tableau_session[_session_en_cours].Configuration_sensor_1, _calcul) == _calcul) {
                _tableau_session[_session_en_cours].taille_echantillon_data = _tableau_session[_session_en_cours].taille_echantillon_data + 2;
                _tableau_session[_session_en_cours].nbre_de_sensor = _tableau_session[_session_en_cours].nbre_de_sensor + 1;
            }
            _calcul = Bit.ShiftLeft(_calcul, 1);
            _i4 = _i4 + 1;
        }
        _calcul = 1;
        int _i5 = 0;
        while (_i5 <= 29) {
            if (Bit.And(_tableau_session[_session_en_cours].Configuration_sensor_2, _calcul) == _calcul) {
                _tableau_session[_session_en_cours].taille_echantillon_data = _tableau_session[_session_en_cours].taille_echantillon_data + 2;
                _tableau_session[_session_en_cours].nbre_de_sensor = _tableau_session[_session_en_cours].nbre_de_sensor + 1;
            }
            _calcul = Bit.ShiftLeft(_calcul, 1);
            _i5 = _i5 + 1;
        }
        // The GPS block adds 10 bytes (4 latitude, 4 longitude, 2 altitude) but 3 channels, which
        // _decodage_fichier_bin_en_csv subtracts again.
        if (Bit.And(_tableau_session[_session_en_cours].Configuration_sensor_2, Integer.MIN_VALUE) == Integer.MIN_VALUE) {
            _tableau_session[_session_en_cours].taille_echantillon_data = _tableau_session[_session_en_cours].taille_echantillon_data + 10;
            _tableau_session[_session_en_cours].nbre_de_sensor = _tableau_session[_session_en_cours].nbre_de_sensor + 3;
        }
        return "";
    }

    /**
     * Builds the common part of the folder and file names. Example: serial 1234, date 5/7/23 at
     * 9:03, pilot "BOB", folder circuit "TRACK", 12 laps and best 5432 give
     * "1234_050723_09H03_BOB_TRACK_12_5432". NumberFormat pads each date part to two digits.
     */
    public static String _commun_name(BA ba) throws Exception {
        return BA.NumberToString(_tableau_session[_session_en_cours].SerialNumber) + "_" + Common.NumberFormat(_tableau_session[_session_en_cours].DaySession, 2, 1) + Common.NumberFormat(_tableau_session[_session_en_cours].MonthSession, 2, 0) + Common.NumberFormat(_tableau_session[_session_en_cours].YearSession, 2, 1) + "_" + Common.NumberFormat(_tableau_session[_session_en_cours].HeureSession, 2, 1) + "H" + Common.NumberFormat(_tableau_session[_session_en_cours].MinuteSession, 2, 1) + "_" + _tableau_session[_session_en_cours].Name_pilote + "_" + _tableau_session[_session_en_cours].Name_circuit_dossier + "_" + BA.NumberToString(_tableau_session[_session_en_cours].Number_Lap_session) + "_" + BA.NumberToString(_tableau_session[_session_en_cours].Best_lap_session);
    }

    /**
     * Replaces the session's date and time with the current ones when any stored part is out of
     * range. The day must be 1 to 31, the month 1 to 12 and the hour 23 or less. The two-digit
     * year must be at least 13 and at most the current two-digit year. All five fields are
     * replaced together, never just the bad one.
     */
    public static String _correction_date_now(BA ba) throws Exception {
        // Two-digit current year; for example "2025" gives "25".
        String _name = BA.NumberToString(DateTime.GetYear(DateTime.getNow())).substring(2, 4);
        if (_tableau_session[_session_en_cours].HeureSession > 23 || _tableau_session[_session_en_cours].DaySession == 0 || _tableau_session[_session_en_cours].DaySession > 31 || _tableau_session[_session_en_cours].MonthSession == 0 || _tableau_session[_session_en_cours].MonthSession > 12 || _tableau_session[_session_en_cours].YearSession == 0 || _tableau_session[_session_en_cours].YearSession < 13 || _tableau_session[_session_en_cours].YearSession > Double.parseDouble(_name)) {
            // The NumberFormat-then-parse round trip yields the plain number, which is then
            // narrowed to a byte.
            _tableau_session[_session_en_cours].DaySession = (byte) Double.parseDouble(Common.NumberFormat(DateTime.GetDayOfMonth(DateTime.getNow()), 2, 1));
            _tableau_session[_session_en_cours].MonthSession = (byte) Double.parseDouble(Common.NumberFormat(DateTime.GetMonth(DateTime.getNow()), 2, 1));
            _tableau_session[_session_en_cours].YearSession = (byte) Double.parseDouble(Common.NumberFormat(Double.parseDouble(_name), 2, 1));
            _tableau_session[_session_en_cours].HeureSession = (byte) Double.parseDouble(Common.NumberFormat(DateTime.GetHour(DateTime.getNow()), 2, 1));
            _tableau_session[_session_en_cours].MinuteSession = (byte) Double.parseDouble(Common.NumberFormat(DateTime.GetMinute(DateTime.getNow()), 2, 1));
        }
        return "";
    }

    /**
     * Writes the session summary CSV in the session folder. It has one info row, one header row,
     * and one row per lap from 1 to Number_Lap_session taken from _sessionlap. It also writes the
     * tyre file when the header held tyre data.
     */
    public static String _create_la_sessioncsv(BA ba) throws Exception {
        List _list = new List();
        _list.Initialize();
        _calcul = _tableau_session[_session_en_cours].Best_lap_session;
        // Best lap in hundredths: 6543 gives _centieme 43 and _minute 1, then _seconde (6543 -
        // 6000) / 100 = 5.
        _centieme = _calcul % 100;
        _minute = (int) ((double) _calcul / (double) 6000);
        _seconde = _calcul - (_minute * 6000);
        _seconde = (int) ((double) _seconde / (double) 100);
        String _strack = _tableau_session[_session_en_cours].Name_circuit_Reel;
        String _spilote = _tableau_session[_session_en_cours].Name_pilote;
        // Two-digit parts give a 10-character "dd-MM-20yy" string. A part that formats longer,
        // such as a negative byte of -12, makes the date longer and triggers the fallback below.
        String _sdate = Common.NumberFormat(_tableau_session[_session_en_cours].DaySession, 2, 1) + "-" + Common.NumberFormat(_tableau_session[_session_en_cours].MonthSession, 2, 1) + "-20" + Common.NumberFormat(_tableau_session[_session_en_cours].YearSession, 2, 1);
        String _stime = Common.NumberFormat(_tableau_session[_session_en_cours].HeureSession, 2, 1) + ":" + Common.NumberFormat(_tableau_session[_session_en_cours].MinuteSession, 2, 1);
        // Fallback to the current date or time. setDateFormat and setTimeFormat change the shared
        // DateTime formats used by later Date and Time calls.
        if (_sdate.length() > 10) {
            DateTime.setDateFormat("dd-MM-yyyy");
            _sdate = DateTime.Date(DateTime.getNow());
        }
        if (_stime.length() > 5) {
            DateTime.setTimeFormat("HH:mm:ss");
            _stime = DateTime.Time(DateTime.getNow()).substring(0, 5);
        }
        Common.LogImpl("61310763", "strack " + _strack.trim(), 0);
        Common.LogImpl("61310764", "spilote " + _spilote.trim(), 0);
        Common.LogImpl("61310765", "sdate " + _sdate, 0);
        Common.LogImpl("61310766", "stime " + _stime, 0);
        // Info row, read back by _verification_si_session_existante: field 0 is "dd-MM-20yy" and
        // field 1 is "HH:mm". Fields 6 to 10 spell the best lap as minutes, a quote, seconds, two
        // quotes and hundredths.
        _list.Add(new String[]{_sdate, _stime, Common.NumberFormat(_tableau_session[_session_en_cours].Number_Lap_session, 2, 0), BA.NumberToString(_tableau_session[_session_en_cours].SerialNumber), _strack, _spilote, Common.NumberFormat(_minute, 2, 0), "'", Common.NumberFormat(_seconde, 2, 1), "''", Common.NumberFormat(_centieme, 2, 1), version._type_chrono, "END", BA.NumberToString(_tableau_session[_session_en_cours].Nbre_de_champ), BA.NumberToString(0), " ", "no delete partiel", creationclasseur._editclasseur.nom_classeur, BA.NumberToString(_tableau_session[_session_en_cours].Sampling_period), _testchampionnat, _testtype, Common.NumberFormat(_tableau_session[_session_en_cours].DaySession, 2, 0) + "-" + Common.NumberFormat(_tableau_session[_session_en_cours].MonthSession, 2, 0) + "-20" + Common.NumberFormat(_tableau_session[_session_en_cours].YearSession, 2, 0), Common.NumberFormat(_tableau_session[_session_en_cours].HeureSession, 2, 0) + ":" + Common.NumberFormat(_tableau_session[_session_en_cours].MinuteSession, 2, 0), _tableau_session[_session_en_cours].Name_circuit_Reel, _tableau_session[_session_en_cours].Name_pilote, "NOT USED", "NOT USED"});
        // 27 column titles. Columns 22 to 26 of each lap row carry SpeedADSGPS1 to SpeedADSGPS5
        // under the last five titles.
        _list.Add(new String[]{"lap", "time lap", "time partiel 1", "time partiel 2", "time partiel 3", "time partiel 4", "time partiel 5", "time partiel 6", "Min RPM", "Max RPM", "Min Speed GPS", "Max Speed GPS", "Min T1", "Max T1", "Min T2", "Max T2", "Min T3", "Max T3", "Min T4", "Max T4", "Min Speed sensor", "Max Speed sensor", " RPM max gear", "Type de champs", "Vbattery", "max EGT", "Hdop"});
        int _i = _tableau_session[_session_en_cours].Number_Lap_session;
        int _i2 = 1;
        while (_i2 <= _i) {
            // The array has 30 slots, but only the first 27 are copied into the row.
            String[] _csv = new String[30];
            Arrays.fill(_csv, "");
            _csv[0] = BA.NumberToString(_i2);
            _csv[1] = BA.NumberToString(_sessionlap[_i2].Timelap);
            _csv[2] = BA.NumberToString(_sessionlap[_i2].Tableau_Partiel_1.TimePartiel);
            _csv[3] = BA.NumberToString(_sessionlap[_i2].Tableau_Partiel_2.TimePartiel);
            _csv[4] = BA.NumberToString(_sessionlap[_i2].Tableau_Partiel_3.TimePartiel);
            _csv[5] = BA.NumberToString(_sessionlap[_i2].Tableau_Partiel_4.TimePartiel);
            _csv[6] = BA.NumberToString(_sessionlap[_i2].Tableau_Partiel_5.TimePartiel);
            _csv[7] = BA.NumberToString(_sessionlap[_i2].Tableau_Partiel_6.TimePartiel);
            _csv[8] = BA.NumberToString(_sessionlap[_i2].MinRpm);
            _csv[9] = BA.NumberToString(_sessionlap[_i2].MaxRpm);
            _csv[10] = BA.NumberToString(_sessionlap[_i2].MinSpeedGPS);
            _csv[11] = BA.NumberToString(_sessionlap[_i2].MaxSpeedGPS);
            _csv[12] = BA.NumberToString(_sessionlap[_i2].MinT1);
            _csv[13] = BA.NumberToString(_sessionlap[_i2].MaxT1);
            _csv[14] = BA.NumberToString(_sessionlap[_i2].MinT2);
            _csv[15] = BA.NumberToString(_sessionlap[_i2].MaxT2);
            _csv[16] = BA.NumberToString(_sessionlap[_i2].MinT3);
            _csv[17] = BA.NumberToString(_sessionlap[_i2].MaxT3);
            _csv[18] = BA.NumberToString(_sessionlap[_i2].MinT4);
            _csv[19] = BA.NumberToString(_sessionlap[_i2].MaxT4);
            _csv[20] = BA.NumberToString(_sessionlap[_i2].MinSpeedSensor);
            _csv[21] = BA.NumberToString(_sessionlap[_i2].MaxSpeedSensor);
            _csv[22] = BA.NumberToString(_sessionlap[_i2].SpeedADSGPS1);
            _csv[23] = BA.NumberToString(_sessionlap[_i2].SpeedADSGPS2);
            _csv[24] = BA.NumberToString(_sessionlap[_i2].SpeedADSGPS3);
            _csv[25] = BA.NumberToString(_sessionlap[_i2].SpeedADSGPS4);
            _csv[26] = BA.NumberToString(_sessionlap[_i2].SpeedADSGPS5);
            _list.Add(new String[]{_csv[0], _csv[1], _csv[2], _csv[3], _csv[4], _csv[5], _csv[6], _csv[7], _csv[8], _csv[9], _csv[10], _csv[11], _csv[12], _csv[13], _csv[14], _csv[15], _csv[16], _csv[17], _csv[18], _csv[19], _csv[20], _csv[21], _csv[22], _csv[23], _csv[24], _csv[25], _csv[26]});
            _i2 = _i2 + 1;
        }
        // The folder and file names are recomputed from the current session fields, so they must
        // match the folder used for the lap CSVs.
        _su.SaveCSV(_rp.GetSafeDirDefaultExternal(_namefolder(ba)), _namefile(ba), BA.ObjectToChar(","), _list);
        // _enregistrement_eventuel_tyrecontrol_kart adds either 0 or 8 rows, so the size test is
        // true only when tyre data was found.
        if (_listdata_tyrecontrol_kart.getSize() == 8) {
            _su.SaveCSV(_rp.GetSafeDirDefaultExternal(_namefolder(ba)), "tyrecontrol_kart.csv", BA.ObjectToChar(";"), _listdata_tyrecontrol_kart);
            Common.LogImpl("61310818", "data from tyrecontrol kart", 0);
        }
        return "";
    }

    /**
     * Writes temps_moteur.csv: one row with the current date, time, chrono type and serial number,
     * then one row per engine 1 to 5 with its flag and time.
     */
    public static String _create_tps_moteur_csv(BA ba) throws Exception {
        List _list = new List();
        _list.Initialize();
        // Changes the shared DateTime date format for later DateTime.Date calls as well.
        DateTime.setDateFormat("dd-MM-yyyy");
        _list.Add(new String[]{"date ", DateTime.Date(DateTime.getNow()), DateTime.Time(DateTime.getNow()), version._type_chrono, BA.NumberToString(_tableau_session[_session_en_cours].SerialNumber)});
        _list.Add(new String[]{"Moteur 1", BA.NumberToString(_moteur_actif[1]), BA.NumberToString(_tps_moteur_actif[1]), "", ""});
        _list.Add(new String[]{"Moteur 2", BA.NumberToString(_moteur_actif[2]), BA.NumberToString(_tps_moteur_actif[2]), "", ""});
        _list.Add(new String[]{"Moteur 3", BA.NumberToString(_moteur_actif[3]), BA.NumberToString(_tps_moteur_actif[3]), "", ""});
        _list.Add(new String[]{"Moteur 4", BA.NumberToString(_moteur_actif[4]), BA.NumberToString(_tps_moteur_actif[4]), "", ""});
        _list.Add(new String[]{"Moteur 5", BA.NumberToString(_moteur_actif[5]), BA.NumberToString(_tps_moteur_actif[5]), "", ""});
        _su.SaveCSV(_rp.GetSafeDirDefaultExternal(_namefolder(ba)), "temps_moteur.csv", BA.ObjectToChar(","), _list);
        return "";
    }

    /**
     * Decodes the lap .dat file named by _nom_du_fichier_binaire into a CSV of the same name. The
     * first row holds channel labels and then there is one row per raw sample, its first column
     * the partial number. The .dat file is deleted afterwards in every case.
     */
    public static String _decodage_fichier_bin_en_csv(BA ba) throws Exception {
        byte[] _readfile = _readfile(ba, _rp.GetSafeDirDefaultExternal(_namefolder(ba)), _nom_du_fichier_binaire);
        // Files of 7 bytes or fewer produce no CSV but are still deleted below.
        if (_readfile.length > 7) {
            List _list = new List();
            // Channels read as plain 2-byte values, excluding the 3 counted for the GPS block.
            int _nbre_de_sensor = Bit.And(_tableau_session[_session_en_cours].Configuration_sensor_2, Integer.MIN_VALUE) == Integer.MIN_VALUE ? _tableau_session[_session_en_cours].nbre_de_sensor - 3 : _tableau_session[_session_en_cours].nbre_de_sensor;
            _list.Initialize();
            // One label column plus one per channel, GPS included.
            String[] _sensor = new String[(_tableau_session[_session_en_cours].nbre_de_sensor + 1)];
            Arrays.fill(_sensor, "");
            _sensor[0] = "Partiel";
            _calcul = 2;
            // Columns listed here are moved up one sample for the chrono type tested after the row
            // loop.
            List _listcolumspeed_inverse = new List();
            _listcolumspeed_inverse.Initialize();
            int _columnaccelero1 = 0;
            int _t3_t4_present = 0;
            int _column = 1;
            int _i = 1;
            // Columns are assigned in bit order, the same order the samples store their channels.
            // A set bit with no label here still takes a column, with an empty title.
            while (_i <= 31) {
                if (Bit.And(_tableau_session[_session_en_cours].Configuration_sensor_1, _calcul) == _calcul) {
                    if (_calcul == 2) {
                        _sensor[_column] = "RPM";
                    } else if (_calcul == 4) {
                        _sensor[_column] = "Speed GPS";
                        _listcolumspeed_inverse.Add(_column);
                    } else if (_calcul == 8) {
                        _sensor[_column] = "T1";
                    } else if (_calcul == 16) {
                        _sensor[_column] = "T2";
                    } else if (_calcul == 32) {
                        _sensor[_column] = "Pressure 1";
                    } else if (_calcul == 64) {
                        _sensor[_column] = "Gf. X";
                        _listcolumspeed_inverse.Add(_column);
                        _columnaccelero1 = _column;
                    } else if (_calcul == 128) {
                        _sensor[_column] = "Gf. Y";
                        _listcolumspeed_inverse.Add(_column);
                    } else if (_calcul == 256) {
                        _sensor[_column] = "Gf. Z";
                        _listcolumspeed_inverse.Add(_column);
                    } else if (_calcul == 512) {
                        _sensor[_column] = "Speed front";
                        _listcolumspeed_inverse.Add(_column);
                    } else if (_calcul == 1024) {
                        _sensor[_column] = "Steering Wheel";
                        _listcolumspeed_inverse.Add(_column);
                    } else if (_calcul == 2048) {
                        _sensor[_column] = "Pressure 2";
                    } else if (_calcul == 4096) {
                        _sensor[_column] = "Gas";
                        _listcolumspeed_inverse.Add(_column);
                    } else if (_calcul == 8192) {
                        _sensor[_column] = "T3";
                        _listcolumspeed_inverse.Add(_column);
                        _t3_t4_present = 1;
                    } else if (_calcul == 16384) {
                        _sensor[_column] = "T4";
                        _listcolumspeed_inverse.Add(_column);
                        _t3_t4_present = 1;
                    } else if (_calcul == 32768) {
                        _sensor[_column] = "Brake";
                        _listcolumspeed_inverse.Add(_column);
                    } else if (_calcul == 65536) {
                        _sensor[_column] = "analog 5V";
                    } else if (_calcul == 131072) {
                        _sensor[_column] = "Speed 3";
                    } else if (_calcul == 262144) {
                        _sensor[_column] = "Speed 4";
                    } else if (_calcul == 2097152) {
                        _sensor[_column] = "Lambda 4";
                    } else if (_calcul == 4194304) {
                        _sensor[_column] = "Orientation";
                    } else if (_calcul == 8388608) {
                        _sensor[_column] = "Gear";
                    } else if (_calcul == 16777216) {
                        _sensor[_column] = "Valve";
                    } else if (_calcul == 33554432) {
                        _sensor[_column] = "Virage";
                    } else if (_calcul == 134217728) {
                        // Speed rear is only moved with the others when T3 or T4 was configured,
                        // because those lower bits are tested first.
                        _sensor[_column] = "Speed rear";
                        if (_t3_t4_present == 1) {
                            _listcolumspeed_inverse.Add(_column);
                        }
                    } else if (_calcul == 268435456) {
                        _sensor[_column] = "Speed trans.";
                        _listcolumspeed_inverse.Add(_column);
                    } else if (_calcul == 536870912) {
                        _sensor[_column] = "Gyro X";
                    } else if (_calcul == 1073741824) {
                        _sensor[_column] = "Gyro Y";
                    } else if (_calcul == Integer.MIN_VALUE) {
                        _sensor[_column] = "Gyro Z";
                    }
                    _column = _column + 1;
                }
                _calcul = Bit.ShiftLeft(_calcul, 1);
                _i = _i + 1;
            }
            _calcul = 1;
            int _i2 = 0;
            // Bits 0 to 29 of Configuration_sensor_2 follow the Configuration_sensor_1 columns;
            // bits 0 to 7 get empty titles.
            while (_i2 <= 29) {
                if (Bit.And(_tableau_session[_session_en_cours].Configuration_sensor_2, _calcul) == _calcul) {
                    if (_calcul == 256) {
                        _sensor[_column] = "Pressure tyre FL";
                    } else if (_calcul == 512) {
                        _sensor[_column] = "Pressure tyre FR";
                    } else if (_calcul == 1024) {
                        _sensor[_column] = "Pressure tyre RL";
                    } else if (_calcul == 2048) {
                        _sensor[_column] = "Pressure tyre RR";
                    } else if (_calcul == 4096) {
                        _sensor[_column] = "Temp. tyre FL";
                    } else if (_calcul == 8192) {
                        _sensor[_column] = "Temp. tyre FR";
                    } else if (_calcul == 16384) {
                        _sensor[_column] = "Temp. tyre RL";
                    } else if (_calcul == 32768) {
                        _sensor[_column] = "Temp. tyre RR";
                    } else if (_calcul == 65536) {
                        _sensor[_column] = "RPM 1 50Hz";
                    } else if (_calcul == 131072) {
                        _sensor[_column] = "RPM 2 50Hz";
                    } else if (_calcul == 262144) {
                        _sensor[_column] = "RPM 3 50Hz";
                    } else if (_calcul == 524288) {
                        _sensor[_column] = "RPM 4 50Hz";
                    } else if (_calcul == 1048576) {
                        _sensor[_column] = "RPM 5 50Hz";
                    } else if (_calcul == 2097152) {
                        _sensor[_column] = "Speed rear 20Hz";
                    } else if (_calcul == 4194304) {
                        _sensor[_column] = "Speed GPS 20Hz";
                    } else if (_calcul == 8388608) {
                        _sensor[_column] = "Lat. 20Hz";
                    } else if (_calcul == 16777216) {
                        _sensor[_column] = "Lon. 20Hz";
                    }
                    _column = _column + 1;
                }
                _calcul = Bit.ShiftLeft(_calcul, 1);
                _i2 = _i2 + 1;
            }
            // The GPS block always takes the last three columns.
            if (Bit.And(_tableau_session[_session_en_cours].Configuration_sensor_2, Integer.MIN_VALUE) == Integer.MIN_VALUE) {
                _sensor[_column] = "Lat.";
                _listcolumspeed_inverse.Add(_column);
                _column = _column + 1;
                _sensor[_column] = "Lon.";
                _listcolumspeed_inverse.Add(_column);
                _column = _column + 1;
                _sensor[_column] = "Altitude";
                _listcolumspeed_inverse.Add(_column);
            }
            _list.Add(_sensor);
            int _indicepartiel = 1;
            int _max_column = _tableau_session[_session_en_cours].nbre_de_sensor + 1;
            int _compteur = 0;
            // Each pass reads one raw sample starting at _compteur and then skips any partial or
            // end markers that follow it.
            while (_compteur < _readfile.length) {
                String[] _sensor2 = new String[_max_column];
                Arrays.fill(_sensor2, "");
                _sensor2[0] = BA.NumberToString(_indicepartiel);
                int _column2 = 1;
                while (_column2 <= _nbre_de_sensor) {
                    // Each channel is a little-endian unsigned pair: bytes 0x34 then 0x12 give
                    // 0x1234 = 4660.
                    int _v1 = _readfile[_compteur];
                    if (_v1 < 0) {
                        _v1 += 256;
                    }
                    int _compteur2 = _compteur + 1;
                    int _v2 = _readfile[_compteur2];
                    if (_v2 < 0) {
                        _v2 += 256;
                    }
                    _sensor2[_column2] = BA.NumberToString(_v1 + Bit.ShiftLeft(_v2, 8));
                    _compteur = _compteur2 + 1;
                    _column2++;
                }
                if (_nbre_de_sensor < _tableau_session[_session_en_cours].nbre_de_sensor) {
                    // GPS block: latitude (4 bytes), longitude (4 bytes), altitude (2 bytes)
                    int _v12 = _readfile[_compteur];
                    // Latitude and longitude are assembled from four little-endian bytes. With a
                    // top byte of 128 or more, int arithmetic makes the result negative.
                    if (_v12 < 0) {
                        _v12 += 256;
                    }
                    int _compteur3 = _compteur + 1;
                    int _v22 = _readfile[_compteur3];
                    if (_v22 < 0) {
                        _v22 += 256;
                    }
                    int _v22Final = Bit.ShiftLeft(_v22, 8);
                    int _compteur32 = _compteur3 + 1;
                    int _v3 = _readfile[_compteur32];
                    if (_v3 < 0) {
                        _v3 += 256;
                    }
                    int _v3Final = Bit.ShiftLeft(_v3, 16);
                    int _compteur33 = _compteur32 + 1;
                    int _v4 = _readfile[_compteur33];
                    if (_v4 < 0) {
                        _v4 += 256;
                    }
                    int _v4Final = Bit.ShiftLeft(_v4, 24);
                    int _compteur4 = _compteur33 + 1;
                    if (version._type_chrono.equals("PROIII evo") || version._type_chrono.equals("ADM") || version._type_chrono.equals("ADSGPS")) {
                        // degrees and minutes stored as DDMMMMMM, converted to decimal degrees * 1E06
                        double _latitude_polaire = _v12 + _v22Final + _v3Final + _v4Final;
                        // Example: 45301234 gives 45 degrees and 301234 / 600000 = 0.502057,
                        // stored as 45502057.
                        int _latitude_degres = (int) (_latitude_polaire / 1E06);
                        double _latitude_minutes = _latitude_polaire % 1E06 / 600000.0;
                        double _latitude;
                        // orientation_ADSGPS must be numeric here, which holds for these three
                        // types because _flash_header_session sets it from a byte.
                        if (Double.parseDouble(_tableau_session[_session_en_cours].orientation_ADSGPS) >= 3.0) {
                            _latitude = -(_latitude_minutes + _latitude_degres) * 1E06;
                        } else {
                            _latitude = (_latitude_minutes + _latitude_degres) * 1E06;
                        }
                        Common.LogImpl("61573145", "latitude_polaire :" + BA.NumberToString(_latitude), 0);
                        _sensor2[_column2] = BA.NumberToString(_latitude);
                    } else {
                        // Other chrono types keep the raw 4-byte integer.
                        _sensor2[_column2] = BA.NumberToString(_v12 + _v22Final + _v3Final + _v4Final);
                    }
                    int _column3 = _column2 + 1;
                    int _v13 = _readfile[_compteur4];
                    if (_v13 < 0) {
                        _v13 += 256;
                    }
                    int _compteur5 = _compteur4 + 1;
                    int _v23 = _readfile[_compteur5];
                    if (_v23 < 0) {
                        _v23 += 256;
                    }
                    int _v23Final = Bit.ShiftLeft(_v23, 8);
                    int _compteur52 = _compteur5 + 1;
                    int _v32 = _readfile[_compteur52];
                    if (_v32 < 0) {
                        _v32 += 256;
                    }
                    int _v32Final = Bit.ShiftLeft(_v32, 16);
                    int _compteur53 = _compteur52 + 1;
                    int _v42 = _readfile[_compteur53];
                    if (_v42 < 0) {
                        _v42 += 256;
                    }
                    int _v42Final = Bit.ShiftLeft(_v42, 24);
                    int _compteur6 = _compteur53 + 1;
                    if (version._type_chrono.equals("PROIII evo") || version._type_chrono.equals("ADM") || version._type_chrono.equals("ADSGPS")) {
                        double _longitude_polaire = _v13 + _v23Final + _v32Final + _v42Final;
                        int _longitude_degres = (int) (_longitude_polaire / 1E06);
                        double _longitude_minutes = _longitude_polaire % 1E06 / 600000.0;
                        double _longitude;
                        // Longitude is negated only for orientation "2" or "4"; latitude uses a
                        // 3-or-more test instead.
                        if (_tableau_session[_session_en_cours].orientation_ADSGPS.equals(BA.NumberToString(2))) {
                            _longitude = -(_longitude_minutes + _longitude_degres) * 1E06;
                        } else if (_tableau_session[_session_en_cours].orientation_ADSGPS.equals(BA.NumberToString(4))) {
                            _longitude = -(_longitude_minutes + _longitude_degres) * 1E06;
                        } else {
                            _longitude = (_longitude_minutes + _longitude_degres) * 1E06;
                        }
                        Common.LogImpl("61573212", "longitude_polaire : " + BA.NumberToString(_longitude), 0);
                        _sensor2[_column3] = BA.NumberToString(_longitude);
                    } else {
                        _sensor2[_column3] = BA.NumberToString(_v13 + _v23Final + _v32Final + _v42Final);
                    }
                    int _v14 = _readfile[_compteur6];
                    if (_v14 < 0) {
                        _v14 += 256;
                    }
                    int _compteur7 = _compteur6 + 1;
                    int _v24 = _readfile[_compteur7];
                    if (_v24 < 0) {
                        _v24 += 256;
                    }
                    // Altitude is a 2-byte little-endian value in the column after longitude.
                    _sensor2[_column3 + 1] = BA.NumberToString(_v14 + Bit.ShiftLeft(_v24, 8));
                    _compteur = _compteur7 + 1;
                }
                _list.Add(_sensor2);
                // Runs only when bytes remain after the sample. Each of the up to six marker
                // checks below consumes 7 bytes and adds one to the partial number shown in column
                // 0.
                if (_compteur < _readfile.length) {
                    // four bytes of -128 mark the start of a new partial
                    if (_readfile[_compteur] == -128 && _readfile[_compteur + 1] == -128 && _readfile[_compteur + 2] == -128 && _readfile[_compteur + 3] == -128) {
                        // Seven bytes are skipped, the 4 marker bytes and 3 more, before the next
                        // sample.
                        _indicepartiel++;
                        _compteur = _compteur + 7;
                    }
                    if (_compteur < _readfile.length && _readfile[_compteur] == -128 && _readfile[_compteur + 1] == -128 && _readfile[_compteur + 2] == -128 && _readfile[_compteur + 3] == -128) {
                        _indicepartiel++;
                        _compteur = _compteur + 7;
                    }
                    if (_compteur < _readfile.length && _readfile[_compteur] == -128 && _readfile[_compteur + 1] == -128 && _readfile[_compteur + 2] == -128 && _readfile[_compteur + 3] == -128) {
                        _indicepartiel++;
                        _compteur = _compteur + 7;
                    }
                    if (_compteur < _readfile.length && _readfile[_compteur] == -128 && _readfile[_compteur + 1] == -128 && _readfile[_compteur + 2] == -128 && _readfile[_compteur + 3] == -128) {
                        _indicepartiel++;
                        _compteur = _compteur + 7;
                    }
                    if (_compteur < _readfile.length && _readfile[_compteur] == -128 && _readfile[_compteur + 1] == -128 && _readfile[_compteur + 2] == -128 && _readfile[_compteur + 3] == -128) {
                        _indicepartiel++;
                        _compteur = _compteur + 7;
                    }
                    if (_compteur < _readfile.length && _readfile[_compteur] == -128 && _readfile[_compteur + 1] == -128 && _readfile[_compteur + 2] == -128 && _readfile[_compteur + 3] == -128) {
                        _indicepartiel++;
                        _compteur = _compteur + 7;
                    }
                    // end-of-data marker
                    if (_compteur < _readfile.length && _readfile[_compteur] == -128 && _readfile[_compteur + 1] == -1 && _readfile[_compteur + 2] == -2 && _readfile[_compteur + 3] == -4) {
                        // Jumping to the end of the buffer ends the row loop.
                        _compteur = _readfile.length;
                    }
                    // If fewer bytes remain than one full sample, decoding stops and the partial
                    // sample is dropped.
                    if (_compteur + _tableau_session[_session_en_cours].taille_echantillon_data > _readfile.length && _compteur < _readfile.length) {
                        Common.LogImpl("61573284", "error fichier binaire du tour, incoherant", 0);
                        _compteur = _readfile.length;
                    }
                }
            }
            // For the type named on the next line, each listed column is moved up one sample.
            if (_listcolumspeed_inverse.getSize() > 0) {
                if (version._type_chrono.equals("PROIII evo")) {
                    // Rows 1 to size-2 each take the listed columns from the row below, which is
                    // still untouched, so the values move up by one row. The last row keeps its
                    // own values and the label row 0 is not changed.
                    int _x = _list.getSize() - 2;
                    int _i4 = 1;
                    while (_i4 <= _x) {
                        String[] _sensor1 = (String[]) _list.Get(_i4);
                        String[] _sensor3 = (String[]) _list.Get(_i4 + 1);
                        int _y = _listcolumspeed_inverse.getSize() - 1;
                        int _n = 0;
                        while (_n <= _y) {
                            _sensor1[(int) BA.ObjectToNumber(_listcolumspeed_inverse.Get(_n))] = _sensor3[(int) BA.ObjectToNumber(_listcolumspeed_inverse.Get(_n))];
                            _n = _n + 1;
                        }
                        _list.Set(_i4, _sensor1);
                        _i4 = _i4 + 1;
                    }
                }
            }
            if (_id_gforce == 216) {
                // Only this firmware and type combination gets the filtering below; every other
                // case saves _list as decoded.
                if (version._type_chrono.equals("ALFANO 6") && bluetooth._version_recu < 674) {
                    List _listexsensor = new List();
                    _listexsensor.Initialize();
                    // 3-sample average of the column after Gf. X
                    int _x2 = _list.getSize() - 1;
                    // Rows are changed in place and _listexsensor holds the same arrays as _list.
                    // When row i is averaged, row i-1 already holds its averaged value. Example:
                    // row 4 already 40, raw rows 5 and 6 at 60 and 90 give row 5 = (40 + 60 + 90)
                    // / 3 = 63.
                    int _i5 = 0;
                    while (_i5 <= _x2) {
                        String[] _sensor6 = (String[]) _list.Get(_i5);
                        // Row 0 is the label row and row 1 has no usable row before it, so
                        // averaging starts at row 2.
                        if (_i5 >= 2 && _i5 <= _list.getSize() - 2) {
                            int _somme = 0;
                            for (int _k = 0; _k <= 2; _k++) {
                                _somme = (int) (_somme + Double.parseDouble(((String[]) _list.Get(_i5 - 1 + _k))[_columnaccelero1 + 1]));
                            }
                            _sensor6[_columnaccelero1 + 1] = BA.NumberToString((int) (_somme / 3.0));
                            _listexsensor.Add(_sensor6);
                        } else {
                            _listexsensor.Add(_sensor6);
                        }
                        _i5 = _i5 + 1;
                    }
                    // 5-sample average of the Gf. X column
                    int _x4 = _listexsensor.getSize() - 3;
                    // Rows 3 to size-3 get the truncated mean of rows i-2 to i+2; row 1 is
                    // included in the window for row 3 but is not itself averaged.
                    int _i6 = 3;
                    while (_i6 <= _x4) {
                        int _moyenne = 0;
                        for (int _y2 = 0; _y2 <= 4; _y2++) {
                            _moyenne = (int) (Double.parseDouble(((String[]) _listexsensor.Get(_i6 - 2 + _y2))[_columnaccelero1]) + _moyenne);
                        }
                        String[] _sensor9 = (String[]) _listexsensor.Get(_i6);
                        _sensor9[_columnaccelero1] = BA.NumberToString((int) (_moyenne / 5.0));
                        _listexsensor.Set(_i6, _sensor9);
                        _i6 = _i6 + 1;
                    }
                    // shift both accelerometer columns 3 samples earlier
                    int _x6 = _listexsensor.getSize() - 4;
                    // Rows 1 to size-4 take both columns from three rows below; the last three
                    // rows keep their own values.
                    int _i7 = 1;
                    while (_i7 <= _x6) {
                        String[] _sensor2b = (String[]) _listexsensor.Get(_i7);
                        String[] _sensor3a = (String[]) _listexsensor.Get(_i7 + 3);
                        _sensor2b[_columnaccelero1] = _sensor3a[_columnaccelero1];
                        _sensor2b[_columnaccelero1 + 1] = _sensor3a[_columnaccelero1 + 1];
                        _listexsensor.Set(_i7, _sensor2b);
                        _i7 = _i7 + 1;
                    }
                    // The CSV replaces ".dat" in the binary name; every branch writes to that same
                    // name.
                    _su.SaveCSV(_rp.GetSafeDirDefaultExternal(_namefolder(ba)), _nom_du_fichier_binaire.replace(".dat", ".csv"), BA.ObjectToChar(","), _listexsensor);
                } else {
                    _su.SaveCSV(_rp.GetSafeDirDefaultExternal(_namefolder(ba)), _nom_du_fichier_binaire.replace(".dat", ".csv"), BA.ObjectToChar(","), _list);
                }
            } else {
                _su.SaveCSV(_rp.GetSafeDirDefaultExternal(_namefolder(ba)), _nom_du_fichier_binaire.replace(".dat", ".csv"), BA.ObjectToChar(","), _list);
            }
        }
        // The binary file is removed even when nothing was decoded.
        File.Delete(_rp.GetSafeDirDefaultExternal(_namefolder(ba)), _nom_du_fichier_binaire);
        return "";
    }

    /**
     * Splits a 3-byte value into the bluetooth module's three byte fields. Example: 74565 gives
     * byte3 1, remainder 9029, byte2 35 and byte1 69. _calcul is overwritten with the remainder.
     */
    public static String _decomposition_3_byte(BA ba, int _value) throws Exception {
        bluetooth._byte3_decomposition = (byte) (_value / ((double) 65536));
        _calcul = _value % 65536;
        bluetooth._byte2_decomposition = (byte) (_calcul / ((double) 256));
        bluetooth._byte1_decomposition = (byte) (_calcul % 256);
        return "";
    }

    /**
     * Prepares the raw-sample transfer of one lap and requests its first block. The enregistrement
     * method then writes received blocks and repeats the request until the count is reached. The
     * file name and the +7 test use _lap_en_cours, while the addresses use _lap, so callers pass
     * _lap_en_cours.
     */
    public static String _download_lap(BA ba, int _lap) throws Exception {
        Common.CallSubNew(ba.processBA == null ? ba : ba.processBA, bluetooth.getObject(), "lblTelechargementEnCours_2");
        _nom_du_fichier_binaire = "LAP_" + BA.NumberToString(_lap_en_cours) + "_" + _namefolder(ba) + ".dat";
        Common.LogImpl("61769478", _namefolder(ba), 0);
        // Opens the lap file writable in the session folder; the RandomAccessFile stays open until
        // _enregistrement_des_echantillons closes it.
        _session_fichier_bin.Initialize(_rp.GetSafeDirDefaultExternal(_namefolder(ba)), _nom_du_fichier_binaire, false);
        _session_fichier_bin.Flush();
        // Lap n starts where lap n-1 ended. From lap 2 onward, 7 bytes are skipped past that end.
        _adress_flash_en_cours_donwload = _adresse_flash_fin_tour[_lap - 1];
        if (_lap_en_cours > 1) {
            _adress_flash_en_cours_donwload = _adress_flash_en_cours_donwload + 7;
        }
        // Example: end addresses 50000 and 62000 for lap 3 give a start of 50007 and 12000 bytes
        // to fetch.
        _nbre_de_byte_echantillon_a_telecharger = _adresse_flash_fin_tour[_lap] - _adresse_flash_fin_tour[_lap - 1];
        _nbre_de_byte_echantillon_deja_telecharges = 0;
        // The bluetooth module reads this command when download_x_paquet_256_bytes runs.
        bluetooth._commandbluetooth = "READ_EXT_FLASH_BLOCK";
        Common.CallSubNew(ba.processBA == null ? ba : ba.processBA, bluetooth.getObject(), "download_x_paquet_256_bytes");
        return "";
    }

    /**
     * Prepares the transfer of everything after the last lap up to AdresseFin into the file
     * numbered _lap_en_cours.
     */
    public static String _download_pit_in(BA ba) throws Exception {
        Common.CallSubNew(ba.processBA == null ? ba : ba.processBA, bluetooth.getObject(), "lblTelechargementEnCours_1");
        _nom_du_fichier_binaire = "LAP_" + BA.NumberToString(_lap_en_cours) + "_" + _namefolder(ba) + ".dat";
        _session_fichier_bin.Initialize(_rp.GetSafeDirDefaultExternal(_namefolder(ba)), _nom_du_fichier_binaire, false);
        _session_fichier_bin.Flush();
        // Starts 7 bytes past the last lap's end address.
        _adress_flash_en_cours_donwload = _adresse_flash_fin_tour[_tableau_session[_session_en_cours].Number_Lap_session] + 7;
        // Logs the count left from the previous transfer, before it is recomputed below.
        Common.LogImpl("61376267", "nbre_de_byte_echantillon_a_telecharger pit in : " + BA.NumberToString(_nbre_de_byte_echantillon_a_telecharger), 0);
        Common.LogImpl("61376268", "taille_echantillon_partiel : " + BA.NumberToString(_taille_echantillon_partiel), 0);
        // Example: a start of 100007 and AdresseFin 130007 give 30000 bytes. A count above 360000,
        // or an AdresseFin of 16777215 (the largest value a 3-byte read can give) or more, sets it
        // to 0. A zero count makes the first reply close the file and decode it immediately.
        if (_tableau_session[_session_en_cours].AdresseFin < 16777215) {
            _nbre_de_byte_echantillon_a_telecharger = _tableau_session[_session_en_cours].AdresseFin - _adress_flash_en_cours_donwload;
            if (_nbre_de_byte_echantillon_a_telecharger > 360000) {
                _nbre_de_byte_echantillon_a_telecharger = 0;
            }
        } else {
            _nbre_de_byte_echantillon_a_telecharger = 0;
        }
        _nbre_de_byte_echantillon_deja_telecharges = 0;
        bluetooth._commandbluetooth = "READ_EXT_FLASH_BLOCK";
        Common.CallSubNew(ba.processBA == null ? ba : ba.processBA, bluetooth.getObject(), "download_x_paquet_256_bytes");
        return "";
    }

    /**
     * Starts a session download. It clears lap records 0 to 99, computes the record layout, and
     * opens the temporary summary file. It then sets the byte count, start address and command. It
     * issues no request itself, unlike _download_lap.
     */
    public static String _downloadlasession(BA ba) throws Exception {
        int _i = 0;
        // Only the fields listed are cleared; each record must already have its partial objects.
        while (_i <= 99) {
            _sessionlap[_i].lap = 0;
            _sessionlap[_i].Timelap = 0;
            _sessionlap[_i].Tableau_Partiel_1.TimePartiel = 0;
            _sessionlap[_i].Tableau_Partiel_2.TimePartiel = 0;
            _sessionlap[_i].Tableau_Partiel_3.TimePartiel = 0;
            _sessionlap[_i].Tableau_Partiel_4.TimePartiel = 0;
            _sessionlap[_i].Tableau_Partiel_5.TimePartiel = 0;
            _sessionlap[_i].Tableau_Partiel_6.TimePartiel = 0;
            _sessionlap[_i].MinRpm = 0;
            _sessionlap[_i].MinSpeedGPS = 0;
            _sessionlap[_i].MinT1 = 0;
            _sessionlap[_i].MinT2 = 0;
            _sessionlap[_i].MinT3 = 0;
            _sessionlap[_i].MinT4 = 0;
            _sessionlap[_i].MinGear = 0;
            _sessionlap[_i].MinSpeedSensor = 0;
            _sessionlap[_i].MaxRpm = 0;
            _sessionlap[_i].MaxSpeedGPS = 0;
            _sessionlap[_i].MaxT1 = 0;
            _sessionlap[_i].MaxT2 = 0;
            _sessionlap[_i].MaxT3 = 0;
            _sessionlap[_i].MaxT4 = 0;
            _sessionlap[_i].MaxGear = 0;
            _sessionlap[_i].MaxSpeedSensor = 0;
            _sessionlap[_i].SpeedADSGPS1 = 0;
            _sessionlap[_i].SpeedADSGPS2 = 0;
            _sessionlap[_i].SpeedADSGPS3 = 0;
            _sessionlap[_i].SpeedADSGPS4 = 0;
            _sessionlap[_i].SpeedADSGPS5 = 0;
            _i = _i + 1;
        }
        // Must run before the count below, because the count depends on
        // _taille_echantillon_partiel.
        _calcul_taille_echantillon_partiel(ba);
        // The temporary summary file lives at the root of the external directory, not in the
        // session folder, because the folder name is not final yet.
        _session_fichier_bin.Initialize(_rp.GetSafeDirDefaultExternal(""), "fichier_partiel.dat", false);
        _session_fichier_bin.Flush();
        // Example: 58-byte records, 3 partials and 10 laps give 1740 bytes.
        _nbre_de_byte_echantillon_a_telecharger = (_taille_echantillon_partiel * _tableau_session[_session_en_cours].Nbre_de_champ) * _tableau_session[_session_en_cours].Number_Lap_session;
        _adress_flash_en_cours_donwload = _tableau_session[_session_en_cours].Sector0;
        _nbre_de_byte_echantillon_deja_telecharges = 0;
        bluetooth._commandbluetooth = "FLASH_SECTOR_PARTIEL";
        return "";
    }

    /**
     * Reads the reply held in bluetooth._tampon. The lap count comes from byte 6, SectorData from
     * offsets 0 to 2, Sector0 from offsets 3 to 5, and the best lap from offsets 7 to 9.
     */
    public static String _eeprom_session_180(BA ba) throws Exception {
        _calcul = bluetooth._tampon[6];
        _tableau_session[_session_en_cours].Number_Lap_session = _calcul;
        _reconstitution_3_byte(ba, 0);
        _tableau_session[_session_en_cours].SectorData = _calcul;
        _reconstitution_3_byte(ba, 3);
        _tableau_session[_session_en_cours].Sector0 = _calcul;
        _reconstitution_3_byte(ba, 7);
        // Example: a raw 54320 gives a best lap of 5432.
        _calcul = (int) ((double) _calcul / (double) 10);
        _tableau_session[_session_en_cours].Best_lap_session = _calcul;
        // Pushes SectorData into the bluetooth module's three byte fields.
        _decomposition_3_byte(ba, _tableau_session[_session_en_cours].SectorData);
        // Must run while the same reply is still in the buffer, because the tyre data is read from
        // offsets 111 to 127.
        _enregistrement_eventuel_tyrecontrol_kart(ba);
        return "";
    }

    /**
     * Reads four engine times from 4-byte values at offsets 4, 8, 12 and 16, and the four flags
     * from bytes 21 to 24.
     */
    public static String _eeprom_tps_moteur(BA ba) throws Exception {
        _reconstitution_4_byte(ba, 4);
        _tps_moteur_actif[1] = _calcul;
        _reconstitution_4_byte(ba, 8);
        _tps_moteur_actif[2] = _calcul;
        _reconstitution_4_byte(ba, 12);
        _tps_moteur_actif[3] = _calcul;
        _reconstitution_4_byte(ba, 16);
        _tps_moteur_actif[4] = _calcul;
        // For these three types the raw times are divided by 100 with truncation; 123456 gives
        // 1234.
        if (version._type_chrono.equals("PROIII evo") || version._type_chrono.equals("ADSGPS") || version._type_chrono.equals("ADM")) {
            _tps_moteur_actif[1] = (int) ((double) _tps_moteur_actif[1] / (double) 100);
            _tps_moteur_actif[2] = (int) ((double) _tps_moteur_actif[2] / (double) 100);
            _tps_moteur_actif[3] = (int) ((double) _tps_moteur_actif[3] / (double) 100);
            _tps_moteur_actif[4] = (int) ((double) _tps_moteur_actif[4] / (double) 100);
        }
        // Flags are copied as signed bytes.
        _moteur_actif[1] = bluetooth._tampon[21];
        _moteur_actif[2] = bluetooth._tampon[22];
        _moteur_actif[3] = bluetooth._tampon[23];
        _moteur_actif[4] = bluetooth._tampon[24];
        return "";
    }

    /**
     * Handles one reply while raw samples are downloaded. It writes the data into the open lap
     * file, then requests more, or decodes the file and moves to the next lap, the pit-in block,
     * or the session end.
     */
    public static String _enregistrement_des_echantillons(BA ba) throws Exception {
        // Resets the bluetooth module's reconnection counter.
        bluetooth._tentative_reconnection = 0;
        int _i = 0;
        Common.LogImpl("61245189", "lap : " + BA.NumberToString(_lap_en_cours) + "\t" + BA.NumberToString(_nbre_de_byte_echantillon_deja_telecharges) + "/" + BA.NumberToString(_nbre_de_byte_echantillon_a_telecharger) + "\t", 0);
        // The reply holds 256 data bytes followed by one extra byte, so the read position advances
        // by 257. Example: a 514-byte reply with 600 bytes left writes reply bytes 0 to 255 at
        // file offset 0 and bytes 257 to 512 at offset 256. 88 bytes are then left for the next
        // request.
        while (_i != bluetooth._taille_de_la_reponse) {
            int _nbre_de_byte_restant = _nbre_de_byte_echantillon_a_telecharger - _nbre_de_byte_echantillon_deja_telecharges;
            if (_nbre_de_byte_restant >= 256) {
                // Arguments are buffer, start in the buffer, length and file position; the file
                // position equals the bytes already stored.
                _session_fichier_bin.WriteBytes(bluetooth._tampon, _i, 256, _nbre_de_byte_echantillon_deja_telecharges);
                _nbre_de_byte_echantillon_deja_telecharges = _nbre_de_byte_echantillon_deja_telecharges + 256;
                _adress_flash_en_cours_donwload = _adress_flash_en_cours_donwload + 256;
                _i = _i + 256 + 1;
            } else if (_nbre_de_byte_restant > 0) {
                _session_fichier_bin.WriteBytes(bluetooth._tampon, _i, _nbre_de_byte_restant, _nbre_de_byte_echantillon_deja_telecharges);
                _i = bluetooth._taille_de_la_reponse;
                _nbre_de_byte_echantillon_deja_telecharges = _nbre_de_byte_echantillon_deja_telecharges + _nbre_de_byte_restant;
                _adress_flash_en_cours_donwload = _adress_flash_en_cours_donwload + _nbre_de_byte_restant;
            } else {
                _i = bluetooth._taille_de_la_reponse;
            }
        }
        // Keeps requesting blocks until the count is reached; each reply re-enters this method.
        if (_nbre_de_byte_echantillon_deja_telecharges < _nbre_de_byte_echantillon_a_telecharger) {
            bluetooth._commandbluetooth = "READ_EXT_FLASH_BLOCK";
            Common.CallSubNew(ba.processBA == null ? ba : ba.processBA, bluetooth.getObject(), "download_x_paquet_256_bytes");
        } else {
            // The file must be closed before decoding, because the decoder reads it back as a
            // whole.
            _session_fichier_bin.Close();
            _decodage_fichier_bin_en_csv(ba);
            // Step 0 goes to the pit-in block, a lap below the last goes to the next lap, and the
            // last lap goes either to the pit-in block or to the session end, depending on the
            // chrono type. A step above the lap count means the pit-in block has just finished.
            if (_lap_en_cours == 0) {
                _lap_en_cours = _tableau_session[_session_en_cours].Number_Lap_session + 1;
                _download_pit_in(ba);
            } else if (_lap_en_cours < _tableau_session[_session_en_cours].Number_Lap_session) {
                _lap_en_cours++;
                _download_lap(ba, _lap_en_cours);
            } else if (_lap_en_cours == _tableau_session[_session_en_cours].Number_Lap_session) {
                // Types outside the three-type group download the pit-in block after the last lap
                // and return. The three types go straight to the session files.
                if (!version._type_chrono.equals("PROIII evo")) {
                    if (!version._type_chrono.equals("ADSGPS")) {
                        if (!version._type_chrono.equals("ADM")) {
                            _lap_en_cours = _tableau_session[_session_en_cours].Number_Lap_session + 1;
                            _download_pit_in(ba);
                            return "";
                        }
                    }
                }
                // The session and engine CSVs are written before the bluetooth module is told to
                // go on to the next session.
                _create_la_sessioncsv(ba);
                _create_tps_moteur_csv(ba);
                Common.CallSubNew(ba.processBA == null ? ba : ba.processBA, bluetooth.getObject(), "session_suivante");
            } else {
                _create_la_sessioncsv(ba);
                _create_tps_moteur_csv(ba);
                Common.CallSubNew(ba.processBA == null ? ba : ba.processBA, bluetooth.getObject(), "session_suivante");
            }
        }
        return "";
    }

    /**
     * Handles one reply while the summary block is downloaded. It uses the same 257-byte stride as
     * the sample download. After the last byte it decodes every record into the lap structures,
     * computes lap times and extremes, and starts the raw-sample download.
     */
    public static String _enregistrement_des_partiel(BA ba) throws Exception {
        int _i = 0;
        while (_i != bluetooth._taille_de_la_reponse) {
            int _nbre_de_byte_restant = _nbre_de_byte_echantillon_a_telecharger - _nbre_de_byte_echantillon_deja_telecharges;
            if (_nbre_de_byte_restant >= 256) {
                _session_fichier_bin.WriteBytes(bluetooth._tampon, _i, 256, _nbre_de_byte_echantillon_deja_telecharges);
                _nbre_de_byte_echantillon_deja_telecharges = _nbre_de_byte_echantillon_deja_telecharges + 256;
                _adress_flash_en_cours_donwload = _adress_flash_en_cours_donwload + 256;
                _i = _i + 256 + 1;
            } else if (_nbre_de_byte_restant > 0) {
                _session_fichier_bin.WriteBytes(bluetooth._tampon, _i, _nbre_de_byte_restant, _nbre_de_byte_echantillon_deja_telecharges);
                _i = bluetooth._taille_de_la_reponse;
                _nbre_de_byte_echantillon_deja_telecharges = _nbre_de_byte_echantillon_deja_telecharges + _nbre_de_byte_restant;
                _adress_flash_en_cours_donwload = _adress_flash_en_cours_donwload + _nbre_de_byte_restant;
            } else {
                _i = bluetooth._taille_de_la_reponse;
            }
        }
        if (_nbre_de_byte_echantillon_deja_telecharges < _nbre_de_byte_echantillon_a_telecharger) {
            bluetooth._commandbluetooth = "FLASH_SECTOR_PARTIEL";
            Common.CallSubNew(ba.processBA == null ? ba : ba.processBA, bluetooth.getObject(), "download_x_paquet_256_bytes");
            // Progress is logged as a percentage; 512 of 1740 bytes logs about 29.4 %.
            Common.LogImpl("61179681", BA.NumberToString((double) (_nbre_de_byte_echantillon_deja_telecharges * 100) / (double) _nbre_de_byte_echantillon_a_telecharger) + " %", 0);
        } else {
            _session_fichier_bin.Close();
            // The whole temporary file is read into memory; records are fixed-size and back to
            // back.
            byte[] _readfile = _readfile(ba, _rp.GetSafeDirDefaultExternal(""), "fichier_partiel.dat");
            // One record per partial of each lap, in lap order.
            int _nombre_de_partiel_to_download = _tableau_session[_session_en_cours].Nbre_de_champ * _tableau_session[_session_en_cours].Number_Lap_session;
            int _lap_attendu = 1;
            int _partiel_attendu = 1;
            int _x = _nombre_de_partiel_to_download - 1;
            int _ind = 0;
            while (_ind <= _x) {
                int _x2 = _taille_echantillon_partiel - 1;
                int _i2 = 0;
                // Each record is copied into the start of bluetooth._tampon so that the
                // reconstitution helpers can read it at record offsets.
                while (_i2 <= _x2) {
                    bluetooth._tampon[_i2] = _readfile[(_taille_echantillon_partiel * _ind) + _i2];
                    _i2 = _i2 + 1;
                }
                // Bytes 0 and 1 hold the lap and the partial number.
                int _lap = bluetooth._tampon[0];
                int _partiel_en_cours = bluetooth._tampon[1];
                Common.LogImpl("61179711", "-------------------------------", 0);
                Common.LogImpl("61179712", "adresse : " + BA.NumberToString(_taille_echantillon_partiel * _ind), 0);
                Common.LogImpl("61179713", "lap : " + BA.NumberToString(_lap), 0);
                Common.LogImpl("61179714", "Partiel_en_cours : " + BA.NumberToString(_partiel_en_cours), 0);
                Common.LogImpl("61179715", "lap_attendu : " + BA.NumberToString(_lap_attendu), 0);
                Common.LogImpl("61179716", "partiel_attendu : " + BA.NumberToString(_partiel_attendu), 0);
                // Records are trusted by position: when the stored numbers differ from the
                // expected sequence, the expected ones are used and only a log line is written.
                if (_lap_attendu != _lap || _partiel_en_cours != _partiel_attendu) {
                    _lap = _lap_attendu;
                    _partiel_en_cours = _partiel_attendu;
                    Common.LogImpl("61179719", "error partial detection ", 0);
                }
                // The lap's last partial carries at offset 10 the flash address that, minus 7,
                // becomes the lap's end address.
                if (_partiel_en_cours == _tableau_session[_session_en_cours].Nbre_de_champ) {
                    _reconstitution_3_byte(ba, 10);
                    _adresse_flash_fin_tour[_lap] = _calcul - 7;
                }
                if (_partiel_en_cours == 1) {
                    _reconstitution_3_byte(ba, 13);
                    // Times above 900000 reuse the same partial of the previous lap; for lap 1
                    // that is the zeroed entry 0.
                    if (_calcul > 900000) {
                        _calcul = _sessionlap[_lap - 1].Tableau_Partiel_1.TimePartiel;
                        Common.LogImpl("61179736", "error time partiel : " + BA.NumberToString(_partiel_en_cours), 0);
                    }
                    _sessionlap[_lap].Tableau_Partiel_1.TimePartiel = _calcul;
                    // Each channel's min and max are read at their offsets. Channels that are not
                    // connected have offset 0, so they read as 0.
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_rpm);
                    _sessionlap[_lap].Tableau_Partiel_1.MinRpm = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_rpm + 2);
                    _sessionlap[_lap].Tableau_Partiel_1.MaxRpm = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_speedgps);
                    _sessionlap[_lap].Tableau_Partiel_1.MinSpeedGPS = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_speedgps + 2);
                    _sessionlap[_lap].Tableau_Partiel_1.MaxSpeedGPS = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_t1);
                    _sessionlap[_lap].Tableau_Partiel_1.MinT1 = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_t1 + 2);
                    _sessionlap[_lap].Tableau_Partiel_1.MaxT1 = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_t2);
                    _sessionlap[_lap].Tableau_Partiel_1.MinT2 = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_t2 + 2);
                    _sessionlap[_lap].Tableau_Partiel_1.MaxT2 = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_t3);
                    _sessionlap[_lap].Tableau_Partiel_1.MinT3 = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_t3 + 2);
                    _sessionlap[_lap].Tableau_Partiel_1.MaxT3 = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_t4);
                    _sessionlap[_lap].Tableau_Partiel_1.MinT4 = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_t4 + 2);
                    _sessionlap[_lap].Tableau_Partiel_1.MaxT4 = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_gear);
                    _sessionlap[_lap].Tableau_Partiel_1.MinGear = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_gear + 2);
                    _sessionlap[_lap].Tableau_Partiel_1.MaxGear = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_speedsensor);
                    _sessionlap[_lap].Tableau_Partiel_1.MinSpeedsensor = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_speedsensor + 2);
                    _sessionlap[_lap].Tableau_Partiel_1.MaxSpeedsensor = _calcul;
                } else if (_partiel_en_cours == 2) {
                    _reconstitution_3_byte(ba, 13);
                    if (_calcul > 900000) {
                        _calcul = _sessionlap[_lap - 1].Tableau_Partiel_2.TimePartiel;
                        Common.LogImpl("61179786", "error time partiel : " + BA.NumberToString(_partiel_en_cours), 0);
                    }
                    _sessionlap[_lap].Tableau_Partiel_2.TimePartiel = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_rpm);
                    _sessionlap[_lap].Tableau_Partiel_2.MinRpm = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_rpm + 2);
                    _sessionlap[_lap].Tableau_Partiel_2.MaxRpm = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_speedgps);
                    _sessionlap[_lap].Tableau_Partiel_2.MinSpeedGPS = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_speedgps + 2);
                    _sessionlap[_lap].Tableau_Partiel_2.MaxSpeedGPS = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_t1);
                    _sessionlap[_lap].Tableau_Partiel_2.MinT1 = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_t1 + 2);
                    _sessionlap[_lap].Tableau_Partiel_2.MaxT1 = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_t2);
                    _sessionlap[_lap].Tableau_Partiel_2.MinT2 = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_t2 + 2);
                    _sessionlap[_lap].Tableau_Partiel_2.MaxT2 = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_t3);
                    _sessionlap[_lap].Tableau_Partiel_2.MinT3 = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_t3 + 2);
                    _sessionlap[_lap].Tableau_Partiel_2.MaxT3 = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_t4);
                    _sessionlap[_lap].Tableau_Partiel_2.MinT4 = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_t4 + 2);
                    _sessionlap[_lap].Tableau_Partiel_2.MaxT4 = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_gear);
                    _sessionlap[_lap].Tableau_Partiel_2.MinGear = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_gear + 2);
                    _sessionlap[_lap].Tableau_Partiel_2.MaxGear = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_speedsensor);
                    _sessionlap[_lap].Tableau_Partiel_2.MinSpeedsensor = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_speedsensor + 2);
                    _sessionlap[_lap].Tableau_Partiel_2.MaxSpeedsensor = _calcul;
                } else if (_partiel_en_cours == 3) {
                    _reconstitution_3_byte(ba, 13);
                    if (_calcul > 900000) {
                        _calcul = _sessionlap[_lap - 1].Tableau_Partiel_3.TimePartiel;
                        Common.LogImpl("61179836", "error time partiel : " + BA.NumberToString(_partiel_en_cours), 0);
                    }
                    _sessionlap[_lap].Tableau_Partiel_3.TimePartiel = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_rpm);
                    _sessionlap[_lap].Tableau_Partiel_3.MinRpm = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_rpm + 2);
                    _sessionlap[_lap].Tableau_Partiel_3.MaxRpm = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_speedgps);
                    _sessionlap[_lap].Tableau_Partiel_3.MinSpeedGPS = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_speedgps + 2);
                    _sessionlap[_lap].Tableau_Partiel_3.MaxSpeedGPS = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_t1);
                    _sessionlap[_lap].Tableau_Partiel_3.MinT1 = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_t1 + 2);
                    _sessionlap[_lap].Tableau_Partiel_3.MaxT1 = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_t2);
                    _sessionlap[_lap].Tableau_Partiel_3.MinT2 = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_t2 + 2);
                    _sessionlap[_lap].Tableau_Partiel_3.MaxT2 = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_t3);
                    _sessionlap[_lap].Tableau_Partiel_3.MinT3 = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_t3 + 2);
                    _sessionlap[_lap].Tableau_Partiel_3.MaxT3 = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_t4);
                    _sessionlap[_lap].Tableau_Partiel_3.MinT4 = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_t4 + 2);
                    _sessionlap[_lap].Tableau_Partiel_3.MaxT4 = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_gear);
                    _sessionlap[_lap].Tableau_Partiel_3.MinGear = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_gear + 2);
                    _sessionlap[_lap].Tableau_Partiel_3.MaxGear = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_speedsensor);
                    _sessionlap[_lap].Tableau_Partiel_3.MinSpeedsensor = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_speedsensor + 2);
                    _sessionlap[_lap].Tableau_Partiel_3.MaxSpeedsensor = _calcul;
                } else if (_partiel_en_cours == 4) {
                    _reconstitution_3_byte(ba, 13);
                    if (_calcul > 900000) {
                        _calcul = _sessionlap[_lap - 1].Tableau_Partiel_4.TimePartiel;
                        Common.LogImpl("61179887", "error time partiel : " + BA.NumberToString(_partiel_en_cours), 0);
                    }
                    _sessionlap[_lap].Tableau_Partiel_4.TimePartiel = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_rpm);
                    _sessionlap[_lap].Tableau_Partiel_4.MinRpm = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_rpm + 2);
                    _sessionlap[_lap].Tableau_Partiel_4.MaxRpm = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_speedgps);
                    _sessionlap[_lap].Tableau_Partiel_4.MinSpeedGPS = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_speedgps + 2);
                    _sessionlap[_lap].Tableau_Partiel_4.MaxSpeedGPS = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_t1);
                    _sessionlap[_lap].Tableau_Partiel_4.MinT1 = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_t1 + 2);
                    _sessionlap[_lap].Tableau_Partiel_4.MaxT1 = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_t2);
                    _sessionlap[_lap].Tableau_Partiel_4.MinT2 = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_t2 + 2);
                    _sessionlap[_lap].Tableau_Partiel_4.MaxT2 = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_t3);
                    _sessionlap[_lap].Tableau_Partiel_4.MinT3 = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_t3 + 2);
                    _sessionlap[_lap].Tableau_Partiel_4.MaxT3 = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_t4);
                    _sessionlap[_lap].Tableau_Partiel_4.MinT4 = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_t4 + 2);
                    _sessionlap[_lap].Tableau_Partiel_4.MaxT4 = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_gear);
                    _sessionlap[_lap].Tableau_Partiel_4.MinGear = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_gear + 2);
                    _sessionlap[_lap].Tableau_Partiel_4.MaxGear = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_speedsensor);
                    _sessionlap[_lap].Tableau_Partiel_4.MinSpeedsensor = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_speedsensor + 2);
                    _sessionlap[_lap].Tableau_Partiel_4.MaxSpeedsensor = _calcul;
                } else if (_partiel_en_cours == 5) {
                    _reconstitution_3_byte(ba, 13);
                    if (_calcul > 900000) {
                        _calcul = _sessionlap[_lap - 1].Tableau_Partiel_5.TimePartiel;
                        Common.LogImpl("61179938", "error time partiel : " + BA.NumberToString(_partiel_en_cours), 0);
                    }
                    _sessionlap[_lap].Tableau_Partiel_5.TimePartiel = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_rpm);
                    _sessionlap[_lap].Tableau_Partiel_5.MinRpm = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_rpm + 2);
                    _sessionlap[_lap].Tableau_Partiel_5.MaxRpm = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_speedgps);
                    _sessionlap[_lap].Tableau_Partiel_5.MinSpeedGPS = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_speedgps + 2);
                    _sessionlap[_lap].Tableau_Partiel_5.MaxSpeedGPS = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_t1);
                    _sessionlap[_lap].Tableau_Partiel_5.MinT1 = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_t1 + 2);
                    _sessionlap[_lap].Tableau_Partiel_5.MaxT1 = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_t2);
                    _sessionlap[_lap].Tableau_Partiel_5.MinT2 = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_t2 + 2);
                    _sessionlap[_lap].Tableau_Partiel_5.MaxT2 = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_t3);
                    _sessionlap[_lap].Tableau_Partiel_5.MinT3 = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_t3 + 2);
                    _sessionlap[_lap].Tableau_Partiel_5.MaxT3 = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_t4);
                    _sessionlap[_lap].Tableau_Partiel_5.MinT4 = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_t4 + 2);
                    _sessionlap[_lap].Tableau_Partiel_5.MaxT4 = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_gear);
                    _sessionlap[_lap].Tableau_Partiel_5.MinGear = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_gear + 2);
                    _sessionlap[_lap].Tableau_Partiel_5.MaxGear = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_speedsensor);
                    _sessionlap[_lap].Tableau_Partiel_5.MinSpeedsensor = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_speedsensor + 2);
                    _sessionlap[_lap].Tableau_Partiel_5.MaxSpeedsensor = _calcul;
                } else if (_partiel_en_cours == 6) {
                    _reconstitution_3_byte(ba, 13);
                    if (_calcul > 900000) {
                        _calcul = _sessionlap[_lap - 1].Tableau_Partiel_6.TimePartiel;
                        Common.LogImpl("61179988", "error time partiel : " + BA.NumberToString(_partiel_en_cours), 0);
                    }
                    _sessionlap[_lap].Tableau_Partiel_6.TimePartiel = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_rpm);
                    _sessionlap[_lap].Tableau_Partiel_6.MinRpm = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_rpm + 2);
                    _sessionlap[_lap].Tableau_Partiel_6.MaxRpm = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_speedgps);
                    _sessionlap[_lap].Tableau_Partiel_6.MinSpeedGPS = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_speedgps + 2);
                    _sessionlap[_lap].Tableau_Partiel_6.MaxSpeedGPS = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_t1);
                    _sessionlap[_lap].Tableau_Partiel_6.MinT1 = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_t1 + 2);
                    _sessionlap[_lap].Tableau_Partiel_6.MaxT1 = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_t2);
                    _sessionlap[_lap].Tableau_Partiel_6.MinT2 = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_t2 + 2);
                    _sessionlap[_lap].Tableau_Partiel_6.MaxT2 = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_t3);
                    _sessionlap[_lap].Tableau_Partiel_6.MinT3 = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_t3 + 2);
                    _sessionlap[_lap].Tableau_Partiel_6.MaxT3 = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_t4);
                    _sessionlap[_lap].Tableau_Partiel_6.MinT4 = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_t4 + 2);
                    _sessionlap[_lap].Tableau_Partiel_6.MaxT4 = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_gear);
                    _sessionlap[_lap].Tableau_Partiel_6.MinGear = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_gear + 2);
                    _sessionlap[_lap].Tableau_Partiel_6.MaxGear = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_speedsensor);
                    _sessionlap[_lap].Tableau_Partiel_6.MinSpeedsensor = _calcul;
                    _reconstitution_2_byte_si_sensor_connected(ba, _position_speedsensor + 2);
                    _sessionlap[_lap].Tableau_Partiel_6.MaxSpeedsensor = _calcul;
                }
                // The five tail values are read for every partial, so the lap keeps the values of
                // its last partial.
                _reconstitution_2_byte(ba, _position_speedadsgps1);
                _sessionlap[_lap].SpeedADSGPS1 = _calcul;
                // A value of 3 in the second tail value sets the lowest bit of the accumulator for
                // this partial.
                _reconstitution_2_byte(ba, _position_speedadsgps2);
                if (_calcul == 3) {
                    _type_de_champs_detecte++;
                }
                _reconstitution_2_byte(ba, _position_speedadsgps3);
                _sessionlap[_lap].SpeedADSGPS3 = _calcul;
                _reconstitution_2_byte(ba, _position_speedadsgps4);
                _sessionlap[_lap].SpeedADSGPS4 = _calcul;
                _reconstitution_2_byte(ba, _position_speedadsgps5);
                _sessionlap[_lap].SpeedADSGPS5 = _calcul;
                // At the lap's last partial the bits are stored, with the first partial in the
                // highest bit. Example: three partials flagged yes, no, yes give 1, shifted to 2,
                // shifted to 4, plus 1 = 5.
                if (_partiel_en_cours == _tableau_session[_session_en_cours].Nbre_de_champ) {
                    _sessionlap[_lap].SpeedADSGPS2 = _type_de_champs_detecte;
                    _type_de_champs_detecte = 0;
                } else {
                    _type_de_champs_detecte = Bit.ShiftLeft(_type_de_champs_detecte, 1);
                }
                // Past the last partial, the expectation wraps to partial 1 of the next lap.
                if (_partiel_attendu == _tableau_session[_session_en_cours].Nbre_de_champ) {
                    _lap_attendu++;
                    _partiel_attendu = 1;
                } else {
                    _partiel_attendu = _partiel_en_cours + 1;
                }
                _ind++;
            }
            Common.CallSubNew(ba.processBA == null ? ba : ba.processBA, bluetooth.getObject(), "ProgressBarDonwload_visible_false");
            _calcul = 0;
            // Example: partials 3012, 2545 and 1890 with 3 fields give a lap time of 7447.
            // Partials beyond Nbre_de_champ are not added.
            int _x3 = _tableau_session[_session_en_cours].Number_Lap_session;
            int _i3 = 1;
            while (_i3 <= _x3) {
                _calcul = _sessionlap[_i3].Tableau_Partiel_1.TimePartiel;
                if (_tableau_session[_session_en_cours].Nbre_de_champ >= 2) {
                    _calcul += _sessionlap[_i3].Tableau_Partiel_2.TimePartiel;
                }
                if (_tableau_session[_session_en_cours].Nbre_de_champ >= 3) {
                    _calcul += _sessionlap[_i3].Tableau_Partiel_3.TimePartiel;
                }
                if (_tableau_session[_session_en_cours].Nbre_de_champ >= 4) {
                    _calcul += _sessionlap[_i3].Tableau_Partiel_4.TimePartiel;
                }
                if (_tableau_session[_session_en_cours].Nbre_de_champ >= 5) {
                    _calcul += _sessionlap[_i3].Tableau_Partiel_5.TimePartiel;
                }
                if (_tableau_session[_session_en_cours].Nbre_de_champ == 6) {
                    _calcul += _sessionlap[_i3].Tableau_Partiel_6.TimePartiel;
                }
                _sessionlap[_i3].Timelap = _calcul;
                // Lap extremes can only be computed after all of the lap's partials are decoded,
                // which is why this runs after the record loop.
                _calcul_min_max_sensor_lap(ba, _i3);
                _i3 = _i3 + 1;
            }
            // The temporary file is removed before the sample download reopens
            // _session_fichier_bin for the lap files.
            File.Delete(_rp.GetSafeDirDefaultExternal(""), "fichier_partiel.dat");
            _telechargement_echantillon(ba);
        }
        return "";
    }

    /**
     * Fills _listdata_tyrecontrol_kart from the reply in bluetooth._tampon. It always empties the
     * list first, so a reply without tyre data leaves it with 0 rows.
     */
    public static String _enregistrement_eventuel_tyrecontrol_kart(BA ba) throws Exception {
        _listdata_tyrecontrol_kart.Initialize();
        _listdata_tyrecontrol_kart.Clear();
        // When byte 111 matches, eight 2-byte values at offsets 112 to 126 are stored, first the
        // four cold pressures and then the four hot ones.
        if (bluetooth._tampon[111] == 75) {
            _reconstitution_2_byte(ba, 112);
            _listdata_tyrecontrol_kart.Add(new String[]{"Pression Froid avant gauche", BA.NumberToString(_calcul)});
            _reconstitution_2_byte(ba, 114);
            _listdata_tyrecontrol_kart.Add(new String[]{"Pression Froid avant droit", BA.NumberToString(_calcul)});
            _reconstitution_2_byte(ba, 116);
            _listdata_tyrecontrol_kart.Add(new String[]{"Pression Froid arriere droit", BA.NumberToString(_calcul)});
            _reconstitution_2_byte(ba, 118);
            _listdata_tyrecontrol_kart.Add(new String[]{"Pression Froid arriere gauche", BA.NumberToString(_calcul)});
            _reconstitution_2_byte(ba, 120);
            _listdata_tyrecontrol_kart.Add(new String[]{"Pression Chaud avant gauche", BA.NumberToString(_calcul)});
            _reconstitution_2_byte(ba, 122);
            _listdata_tyrecontrol_kart.Add(new String[]{"Pression Chaud avant droit", BA.NumberToString(_calcul)});
            _reconstitution_2_byte(ba, 124);
            _listdata_tyrecontrol_kart.Add(new String[]{"Pression Chaud arriere droit", BA.NumberToString(_calcul)});
            _reconstitution_2_byte(ba, 126);
            _listdata_tyrecontrol_kart.Add(new String[]{"Pression Chaud arriere gauche", BA.NumberToString(_calcul)});
        }
        return "";
    }

    /**
     * Parses the session header reply in bluetooth._tampon into the current session, and sets the
     * chrono grade in version. Header byte offsets differ between the three-type group and the
     * other chrono types. The circuit and pilot bytes are rewritten in the shared buffer while the
     * names are built.
     */
    public static String _flash_header_session(BA ba) throws Exception {
        // 3-byte little-endian end address at offsets 4 to 6.
        _reconstitution_3_byte(ba, 4);
        _tableau_session[_session_en_cours].AdresseFin = _calcul;
        _tableau_session[_session_en_cours].HeureSession = bluetooth._tampon[7];
        _tableau_session[_session_en_cours].MinuteSession = bluetooth._tampon[8];
        _tableau_session[_session_en_cours].DaySession = bluetooth._tampon[10];
        _tableau_session[_session_en_cours].MonthSession = bluetooth._tampon[11];
        _tableau_session[_session_en_cours].YearSession = bluetooth._tampon[12];
        _tableau_session[_session_en_cours].Sampling_period = bluetooth._tampon[13];
        // Configuration masks are 4-byte values; a set bit 31 makes the int negative, which the
        // Integer.MIN_VALUE tests elsewhere rely on.
        _reconstitution_4_byte(ba, 14);
        _tableau_session[_session_en_cours].Configuration_sensor_1 = _calcul;
        _reconstitution_4_byte(ba, 18);
        _tableau_session[_session_en_cours].Configuration_sensor_2 = _calcul;
        // Converted to 0 to 255 so that it can be compared with an unsigned value.
        _id_gforce = bluetooth._tampon[28];
        if (_id_gforce < 0) {
            _id_gforce += 256;
        }
        // Throws if _serial_number_driver is not numeric.
        _tableau_session[_session_en_cours].SerialNumber = (int) Double.parseDouble(_serial_number_driver);
        if (version._type_chrono.equals("PROIII evo") || version._type_chrono.equals("ADSGPS") || version._type_chrono.equals("ADM")) {
            version._type_grade2_chrono = version._type_chrono;
            // For this group, the partial count and orientation are single header bytes.
            _tableau_session[_session_en_cours].Nbre_de_champ = bluetooth._tampon[129];
            _tableau_session[_session_en_cours].orientation_ADSGPS = BA.NumberToString(bluetooth._tampon[130]);
            Common.LogImpl("6655409", BA.NumberToString(_tableau_session[_session_en_cours].Type_circuit_ADSGPS), 0);
            Common.LogImpl("6655410", _tableau_session[_session_en_cours].orientation_ADSGPS, 0);
            // For this one type, a nonzero circuit type at byte 222 removes one partial from the
            // count.
            if (version._type_chrono.equals("ADSGPS")) {
                _tableau_session[_session_en_cours].Type_circuit_ADSGPS = bluetooth._tampon[222];
                if (_tableau_session[_session_en_cours].Type_circuit_ADSGPS > 0) {
                    _tableau_session[_session_en_cours].Nbre_de_champ--;
                }
            }
            _tableau_session[_session_en_cours].Type_circuit_ADSGPS = bluetooth._tampon[222];
            // The circuit name is at most 11 bytes for this group.
            _securite_length = bluetooth._tampon[119];
            if (_securite_length > 11) {
                _securite_length = 11;
            }
        } else {
            // Other types read the partial count, start coordinates, pit-out address and pit-in
            // address at their own offsets.
            _tableau_session[_session_en_cours].Nbre_de_champ = bluetooth._tampon[163];
            _reconstitution_4_byte(ba, 167);
            _tableau_session[_session_en_cours].latitude_depart = BA.NumberToString(_calcul);
            _reconstitution_4_byte(ba, 171);
            _tableau_session[_session_en_cours].longitude_depart = BA.NumberToString(_calcul);
            _reconstitution_3_byte(ba, 236);
            _tableau_session[_session_en_cours].start_adress_pit_out = _calcul;
            _reconstitution_3_byte(ba, 4);
            _tableau_session[_session_en_cours].start_adress_pit_in = _calcul;
            // The circuit name is at most 50 bytes for these types.
            _securite_length = bluetooth._tampon[158];
            if (_securite_length > 50) {
                _securite_length = 50;
            }
        }
        // Older firmware, or any other chrono type, gets the default grade string; only this type
        // with firmware 658 or above reads engine data and a grade byte.
        if (bluetooth._version_recu < 658 || !version._type_chrono.equals("ALFANO 6")) {
            version._type_grade2_chrono = "ALFANO6_2T";
        } else {
            _reconstitution_2_byte(ba, 259);
            // Engine times are 2-byte values scaled by 600; a raw 150 gives 90000.
            _tps_moteur_actif[1] = _calcul * 600;
            _reconstitution_2_byte(ba, 261);
            _tps_moteur_actif[2] = _calcul * 600;
            _reconstitution_2_byte(ba, 263);
            _tps_moteur_actif[3] = _calcul * 600;
            _reconstitution_2_byte(ba, 265);
            _tps_moteur_actif[4] = _calcul * 600;
            _moteur_actif[1] = 1;
            _moteur_actif[2] = 1;
            _moteur_actif[3] = 1;
            _moteur_actif[4] = 1;
            // Byte 281 selects one of two specific grades; any other value keeps the default
            // grade.
            if (bluetooth._tampon[281] == 76) {
                version._type_grade2_chrono = "ALFANO6_1T";
            } else if (bluetooth._tampon[281] == 88) {
                version._type_grade2_chrono = "ALFANO6_X";
            } else {
                version._type_grade2_chrono = "ALFANO6_2T";
            }
        }
        int _i = 0;
        int _x4 = _securite_length - 1;
        // First pass, for the displayed name: negative bytes become spaces and values 0 to 9
        // become the digits '0' to '9'. A byte can never exceed 127, so the third test never
        // changes anything.
        while (_i <= _x4) {
            if (bluetooth._tampon[_i + 108] < 0) {
                bluetooth._tampon[_i + 108] = 32;
            } else if (bluetooth._tampon[_i + 108] < 10) {
                bluetooth._tampon[_i + 108] = (byte) (bluetooth._tampon[_i + 108] + 48);
            } else if (bluetooth._tampon[_i + 108] > 127) {
                bluetooth._tampon[_i + 108] = 95;
            }
            _i = _i + 1;
        }
        // Reads _securite_length bytes from offset 108 as UTF-8.
        _tableau_session[_session_en_cours].Name_circuit_Reel = Common.BytesToString(bluetooth._tampon, 108, _securite_length, "UTF-8");
        // folder name: everything except digits and letters becomes '_'
        int _i2 = 0;
        // The second pass sees the bytes already changed by the first, so a space from there also
        // becomes '_'. Example: "Le Mans 1" shows as is but the folder part is "Le_Mans_1".
        int _x5 = _securite_length - 1;
        while (_i2 <= _x5) {
            if (bluetooth._tampon[_i2 + 108] < 0) {
                bluetooth._tampon[_i2 + 108] = 95;
            } else if (bluetooth._tampon[_i2 + 108] < 10) {
                bluetooth._tampon[_i2 + 108] = (byte) (bluetooth._tampon[_i2 + 108] + 48);
            } else if (bluetooth._tampon[_i2 + 108] < 48) {
                bluetooth._tampon[_i2 + 108] = 95;
            } else if (bluetooth._tampon[_i2 + 108] <= '9' || bluetooth._tampon[_i2 + 108] >= 'A') {
                if (bluetooth._tampon[_i2 + 108] <= 'Z' || bluetooth._tampon[_i2 + 108] >= 'a') {
                    if (bluetooth._tampon[_i2 + 108] > 'z') {
                        bluetooth._tampon[_i2 + 108] = 95;
                    }
                } else {
                    bluetooth._tampon[_i2 + 108] = 95;
                }
            } else {
                bluetooth._tampon[_i2 + 108] = 95;
            }
            _i2 = _i2 + 1;
        }
        // This cleaned form is the one used in folder and file names.
        _tableau_session[_session_en_cours].Name_circuit_dossier = Common.BytesToString(bluetooth._tampon, 108, _securite_length, "UTF-8");
        // The pilot name length is a signed header byte.
        _securite_length = bluetooth._tampon[304];
        if (version._type_chrono.equals("PROIII evo") || version._type_chrono.equals("ADSGPS") || version._type_chrono.equals("ADM")) {
            // For this group, lengths above 10 or below 0 become 10.
            if (_securite_length > 10 || _securite_length < 0) {
                _securite_length = 10;
            }
            int _i3 = 0;
            int _x6 = _securite_length - 1;
            while (_i3 <= _x6) {
                // Only values below 10 are shifted by 48, and negatives are included, so other
                // characters are kept as read.
                if (bluetooth._tampon[_i3 + 294] < 10) {
                    bluetooth._tampon[_i3 + 294] = (byte) (bluetooth._tampon[_i3 + 294] + 48);
                }
                _i3 = _i3 + 1;
            }
            _tableau_session[_session_en_cours].Name_pilote = Common.BytesToString(bluetooth._tampon, 294, _securite_length, "UTF-8");
        } else {
            // Other types allow 15 bytes at offset 289 and apply the same letter-and-digit
            // cleaning as the folder name.
            if (_securite_length > 15 || _securite_length < 0) {
                _securite_length = 15;
            }
            int _i4 = 0;
            int _x7 = _securite_length - 1;
            while (_i4 <= _x7) {
                if (bluetooth._tampon[_i4 + 289] < 0) {
                    bluetooth._tampon[_i4 + 289] = 95;
                } else if (bluetooth._tampon[_i4 + 289] < 10) {
                    bluetooth._tampon[_i4 + 289] = (byte) (bluetooth._tampon[_i4 + 289] + 48);
                } else if (bluetooth._tampon[_i4 + 289] < 48) {
                    bluetooth._tampon[_i4 + 289] = 95;
                } else if (bluetooth._tampon[_i4 + 289] <= '9' || bluetooth._tampon[_i4 + 289] >= 'A') {
                    if (bluetooth._tampon[_i4 + 289] <= 'Z' || bluetooth._tampon[_i4 + 289] >= 'a') {
                        if (bluetooth._tampon[_i4 + 289] > 'z') {
                            bluetooth._tampon[_i4 + 289] = 95;
                        }
                    } else {
                        bluetooth._tampon[_i4 + 289] = 95;
                    }
                } else {
                    bluetooth._tampon[_i4 + 289] = 95;
                }
                _i4 = _i4 + 1;
            }
            _tableau_session[_session_en_cours].Name_pilote = Common.BytesToString(bluetooth._tampon, 289, _securite_length, "UTF-8");
        }
        // Only the first session fills the tracking record in codedivers._tracking_ and
        // initializes the FTP client in main.
        if (_session_en_cours == 1) {
            codedivers._tracking_.Initialize();
            // Date parts are not padded, except the minute; 5/7/23 at 9:03 gives "5/7/23 9:03".
            codedivers._tracking_.date_session = BA.NumberToString(_tableau_session[_session_en_cours].DaySession) + "/" + BA.NumberToString(_tableau_session[_session_en_cours].MonthSession) + "/" + BA.NumberToString(_tableau_session[_session_en_cours].YearSession) + " " + BA.NumberToString(_tableau_session[_session_en_cours].HeureSession) + ":" + Common.NumberFormat(_tableau_session[_session_en_cours].MinuteSession, 2, 0);
            codedivers._tracking_.serial_number = BA.NumberToString(_tableau_session[_session_en_cours].SerialNumber);
            codedivers._tracking_.type_alfano = version._type_grade2_chrono;
            codedivers._tracking_.namefile = "Tracking_" + codedivers._tracking_.serial_number + ".csv";
            codedivers._tracking_.Nom_circuit = _tableau_session[_session_en_cours].Name_circuit_Reel;
            codedivers._tracking_.Nom_pilote = _tableau_session[_session_en_cours].Name_pilote;
            // Numeric start coordinates are divided by 1,000,000; other strings are copied
            // unchanged.
            if (Common.IsNumber(_tableau_session[_session_en_cours].latitude_depart)) {
                codedivers._tracking_.latitude = BA.NumberToString(Double.parseDouble(_tableau_session[_session_en_cours].latitude_depart) / ((double) 1000000));
            } else {
                codedivers._tracking_.latitude = _tableau_session[_session_en_cours].latitude_depart;
            }
            if (Common.IsNumber(_tableau_session[_session_en_cours].latitude_depart)) {
                codedivers._tracking_.longitude = BA.NumberToString(Double.parseDouble(_tableau_session[_session_en_cours].longitude_depart) / ((double) 1000000));
            } else {
                codedivers._tracking_.longitude = _tableau_session[_session_en_cours].longitude_depart;
            }
            main._ftp_tracking.Initialize(ba.processBA == null ? ba : ba.processBA, "FTP_tracking", "ftp.tracking.example", 21, "ftp_user", "FTP_PASSWORD_PLACEHOLDER");
        }
        return "";
    }

    /**
     * The file name is "SN", then _commun_name, then ".csv".
     */
    public static String _namefile(BA ba) throws Exception {
        return "SN" + _commun_name(ba) + ".csv";
    }

    /**
     * The folder name is a fixed prefix followed by "SN" and _commun_name. It is recomputed on
     * each call, so changing the session's date, names or lap data, or _session_en_cours, changes
     * the folder that later files go to.
     */
    public static String _namefolder(BA ba) throws Exception {
        return "ALFANO6_LAP_SN" + _commun_name(ba);
    }

    /**
     * Allocates all module state. The session and lap objects are created without calling their
     * Initialize methods, so their strings and partial objects start null.
     */
    public static String _process_globals() throws Exception {
        // 101 sessions, indexed 0 to 100.
        _tableau_session = new _parametre_session[101];
        int _i = 0;
        int limit = _tableau_session.length - 1;
        while (_i <= limit) {
            _tableau_session[_i] = new _parametre_session();
            _i++;
        }
        _rp = new RuntimePermissions();
        _su = new StringUtils();
        _session_fichier_bin = new RandomAccessFile();
        _tableau_partiel_1 = new _parametre_partiel();
        _tableau_partiel_2 = new _parametre_partiel();
        _tableau_partiel_3 = new _parametre_partiel();
        _tableau_partiel_4 = new _parametre_partiel();
        _tableau_partiel_5 = new _parametre_partiel();
        _tableau_partiel_6 = new _parametre_partiel();
        // 100 lap slots. Lap numbers, including the pit-in step at Number_Lap_session + 1 that
        // indexes _adresse_flash_fin_tour, must stay within 0 to 99.
        _sessionlap = new _parametre_lap[100];
        int _i2 = 0;
        int limit2 = _sessionlap.length - 1;
        while (_i2 <= limit2) {
            _sessionlap[_i2] = new _parametre_lap();
            _i2++;
        }
        _mode_downoload_lap = false;
        _testtype = "";
        _testchampionnat = "";
        _serial_number_driver = "";
        // Six slots so that engines can be indexed 1 to 5.
        _moteur_actif = new int[6];
        _tps_moteur_actif = new int[6];
        _calcul = 0;
        _listdata_tyrecontrol_kart = new List();
        _session_en_cours = 0;
        _adresse_flash_fin_tour = new int[100];
        _lap_en_cours = 0;
        _type_de_champs_detecte = 0;
        _nbre_de_byte_echantillon_a_telecharger = 0;
        _nbre_de_byte_echantillon_deja_telecharges = 0;
        _adress_flash_en_cours_donwload = 0;
        _id_gforce = 0;
        _taille_echantillon_partiel = 0;
        _list_des_sessions_a_telecharger = new List();
        _compteur_session_a_telecharger = 0;
        _nom_du_fichier_binaire = "";
        _erase_data_apres_donwload = false;
        _minute = 0;
        _seconde = 0;
        _centieme = 0;
        _securite_length = 0;
        _position_rpm = 0;
        _position_speedgps = 0;
        _position_t1 = 0;
        _position_t2 = 0;
        _position_t3 = 0;
        _position_t4 = 0;
        _position_gear = 0;
        _position_speedsensor = 0;
        _position_speedadsgps1 = 0;
        _position_speedadsgps2 = 0;
        _position_speedadsgps3 = 0;
        _position_speedadsgps4 = 0;
        _position_speedadsgps5 = 0;
        return "";
    }

    /**
     * Reads a whole file into a byte array. The in-memory stream starts with 10000 bytes of
     * capacity and grows as the copy needs.
     */
    public static byte[] _readfile(BA ba, String _dir, String _filename) throws Exception {
        File.OutputStreamWrapper _sw = new File.OutputStreamWrapper();
        _sw.InitializeToBytesArray(10000);
        File.Copy2(File.OpenInput(_dir, _filename).getObject(), _sw.getObject());
        return _sw.ToBytesArray();
    }

    /**
     * Little-endian unsigned 16-bit read from bluetooth._tampon into _calcul. Example: bytes 0xE8
     * and 0x03 give 3 × 256 + 232 = 1000.
     */
    public static String _reconstitution_2_byte(BA ba, int _position) throws Exception {
        int _v1 = bluetooth._tampon[_position + 1];
        if (_v1 < 0) {
            _v1 += 256;
        }
        _calcul = _v1 * 256;
        int _v2 = bluetooth._tampon[_position];
        if (_v2 < 0) {
            _v2 += 256;
        }
        _calcul += _v2;
        return "";
    }

    /**
     * Same read as _reconstitution_2_byte, but positions up to 16 give 0. Channel offsets are
     * either 0, or 2 when a max offset is built from 0, or start at 40. The threshold therefore
     * separates absent channels from present ones.
     */
    public static String _reconstitution_2_byte_si_sensor_connected(BA ba, int _position) throws Exception {
        if (_position > 16) {
            int _v1 = bluetooth._tampon[_position + 1];
            if (_v1 < 0) {
                _v1 += 256;
            }
            _calcul = _v1 * 256;
            int _v2 = bluetooth._tampon[_position];
            if (_v2 < 0) {
                _v2 += 256;
            }
            _calcul += _v2;
        } else {
            _calcul = 0;
        }
        return "";
    }

    /**
     * Little-endian unsigned 24-bit read into _calcul. Example: bytes 0x45, 0x23 and 0x01 give
     * 74565; the largest result is 16777215.
     */
    public static String _reconstitution_3_byte(BA ba, int _position) throws Exception {
        int _v1 = bluetooth._tampon[_position + 2];
        if (_v1 < 0) {
            _v1 += 256;
        }
        _calcul = _v1 * 65536;
        int _v2 = bluetooth._tampon[_position + 1];
        if (_v2 < 0) {
            _v2 += 256;
        }
        _calcul += _v2 * 256;
        int _v3 = bluetooth._tampon[_position];
        if (_v3 < 0) {
            _v3 += 256;
        }
        _calcul += _v3;
        return "";
    }

    /**
     * Little-endian 32-bit read into _calcul. With a top byte of 128 or more the int result is
     * negative, so bit 31 of a mask appears as Integer.MIN_VALUE.
     */
    public static String _reconstitution_4_byte(BA ba, int _position) throws Exception {
        int _v1 = bluetooth._tampon[_position + 3];
        if (_v1 < 0) {
            _v1 += 256;
        }
        _calcul = _v1 * 16777216;
        int _v2 = bluetooth._tampon[_position + 2];
        if (_v2 < 0) {
            _v2 += 256;
        }
        _calcul += _v2 * 65536;
        int _v3 = bluetooth._tampon[_position + 1];
        if (_v3 < 0) {
            _v3 += 256;
        }
        _calcul += _v3 * 256;
        int _v4 = bluetooth._tampon[_position];
        if (_v4 < 0) {
            _v4 += 256;
        }
        _calcul += _v4;
        return "";
    }

    /**
     * Starts the raw-sample download at lap 1, or, when there is nothing to sample, writes the
     * summary files and moves on to the next session.
     */
    public static String _telechargement_echantillon(BA ba) throws Exception {
        Common.CallSubNew(ba.processBA == null ? ba : ba.processBA, bluetooth.getObject(), "ProgressBarDonwload_visible_true");
        // Lap 1 starts 306 bytes after SectorData, with no 7-byte skip.
        _adresse_flash_fin_tour[0] = _tableau_session[_session_en_cours].SectorData + 306;
        // A zero sampling period skips the sample download. For the type named on the next line,
        // so does an AdresseFin above 11665408.
        if (_tableau_session[_session_en_cours].Sampling_period != 0) {
            if (!version._type_chrono.equals("ALFANO 6") || _tableau_session[_session_en_cours].AdresseFin <= 11665408) {
                _lap_en_cours = 1;
                _download_lap(ba, _lap_en_cours);
                return "";
            }
        }
        // no lap samples to fetch: only the endurance summary and the session files are written
        List _list = new List();
        // The endurance summary holds the start address, the end address and the sampling period,
        // one per row.
        _list.Initialize();
        _list.Add(new String[]{"Adresse debut ", BA.NumberToString(_tableau_session[_session_en_cours].SectorData)});
        _list.Add(new String[]{"Adresse fin ", BA.NumberToString(_tableau_session[_session_en_cours].AdresseFin)});
        _list.Add(new String[]{"Sampling periode ", BA.NumberToString(_tableau_session[_session_en_cours].Sampling_period)});
        _su.SaveCSV(_rp.GetSafeDirDefaultExternal(_namefolder(ba)), "mode_endurance.csv", BA.ObjectToChar(","), _list);
        List _list2 = new List();
        _list2.Initialize();
        // One-row comment file with the text codedivers._wordandroidcsv returns for 55.
        _list2.Add(new String[]{codedivers._wordandroidcsv(ba, 55)});
        _su.SaveCSV(_rp.GetSafeDirDefaultExternal(_namefolder(ba)), "commentaire.csv", BA.ObjectToChar(","), _list2);
        _create_la_sessioncsv(ba);
        _create_tps_moteur_csv(ba);
        Common.CallSubNew(ba.processBA == null ? ba : ba.processBA, bluetooth.getObject(), "session_suivante");
        return "";
    }

    /**
     * Checks whether a folder for the current session already exists at the root. If its session
     * CSV is present, the date and time are reloaded from the CSV and the method returns true. A
     * folder without the CSV is emptied and deleted, and the method returns false. It also returns
     * false when no such folder exists.
     */
    public static boolean _verification_si_session_existante(BA ba) throws Exception {
        int _i = 0;
        // Removing ".csv" from _namefile and adding the prefix gives the same string as
        // _namefolder.
        String _namefolder = "ALFANO6_LAP_" + _namefile(ba).replace(".csv", "");
        // Only the entries of the root directory are compared; nested folders are not searched.
        List _listdir = File.ListFiles(_rp.GetSafeDirDefaultExternal(""));
        int _x = _listdir.getSize() - 1;
        int _i2 = 0;
        while (_i2 <= _x) {
            if (!_listdir.Get(_i2).equals(_namefolder)) {
                _i2++;
                continue;
            }
            if (File.Exists(_rp.GetSafeDirDefaultExternal(_namefolder(ba)), _namefile(ba))) {
                // Only the first row, the info row written by _create_la_sessioncsv, is read.
                String[] _csv = (String[]) _su.LoadCSV(_rp.GetSafeDirDefaultExternal(_namefolder(ba)), _namefile(ba), BA.ObjectToChar(",")).Get(0);
                // Parses fixed positions: "05-07-2023" gives day 05, month 07 and year 23, and
                // "09:03" gives 09 and 03. The session's names then match the stored folder again.
                _tableau_session[_session_en_cours].DaySession = (byte) Double.parseDouble(_csv[0].substring(0, 2));
                _tableau_session[_session_en_cours].MonthSession = (byte) Double.parseDouble(_csv[0].substring(3, 5));
                _tableau_session[_session_en_cours].YearSession = (byte) Double.parseDouble(_csv[0].substring(8, 10));
                _tableau_session[_session_en_cours].HeureSession = (byte) Double.parseDouble(_csv[1].substring(0, 2));
                _tableau_session[_session_en_cours].MinuteSession = (byte) Double.parseDouble(_csv[1].substring(3, 5));
            } else {
                // incomplete folder without session file: empty it and remove it
                List _listcopie = File.ListFiles(_rp.GetSafeDirDefaultExternal(_namefolder(ba)));
                // The delete loop uses _i, which was declared at the top of the method and is
                // still 0 here.
                int _x2 = _listcopie.getSize() - 1;
                for (; _i <= _x2; _i++) {
                    File.Delete(_rp.GetSafeDirDefaultExternal(_namefolder(ba)), BA.ObjectToString(_listcopie.Get(_i)));
                }
                // The folder is deleted only after its files, because a non-empty folder cannot be
                // deleted this way.
                File.Delete(_rp.GetSafeDirDefaultExternal(""), _namefolder(ba));
                return false;
            }
            return true;
        }
        // Reached when no root entry matches the folder name.
        return false;
    }
}
