#!/usr/bin/env bash
# What keeps first-commit files out of the build.
#   build/errors.sh           compiles the whole tree (nothing left out) and lists the compile errors by file
#   build/errors.sh --update  leaves out every file with an error, again and again until the rest compiles,
#                             and writes that list to build/excluded.txt, each file with its first error
# Kotlin is compiled before Java, so the Java files' errors show once the Kotlin files compile.
set -uo pipefail
cd "$(dirname "$0")/.."
log=$(mktemp)
errors() {  # file<TAB>line: message, from the compilers' output
    sed -n -e 's|^\[ERROR\] /.*/target/build-src/\([^:]*\): (\([0-9]*\), [0-9]*) \(.*\)|src/main/java/\1\t\2: \3|p' \
           -e 's|^\[ERROR\] /.*/target/build-src/\([^:]*\):\[\([0-9]*\),[0-9]*\] \(.*\)|src/main/java/\1\t\2: \3|p' "$log"
}
if [ "${1:-}" != "--update" ]; then
    mvn -B -o compile -Dbuild.all=true > "$log" 2>&1
    errors | awk -F'\t' '{n[$1]++; if (!($1 in first)) first[$1]=$2} END {for (f in n) printf "%s\t%d errors, first: %s\n", f, n[f], first[f]}' | sort
    grep -E '^\[ERROR\] /.*/(stubs|generated-sources)/' "$log"
    rm -f "$log"; exit 0
fi
out=$(mktemp); : > "$out"
cp build/excluded.txt build/excluded.txt.bak 2>/dev/null || true
for round in $(seq 1 30); do
    cut -f1 "$out" > build/excluded.txt
    if mvn -B -o compile > "$log" 2>&1; then
        { echo "# First-commit files left out of the build, each with its first compile error (build/errors.sh --update)."
          sort "$out" | sed 's/\t/\t# /'; } > build/excluded.txt
        rm -f "$log" "$out" build/excluded.txt.bak; echo "compiles with $(grep -vc '^#' build/excluded.txt) files left out"; exit 0
    fi
    new=$(errors | awk -F'\t' '!($1 in s) {s[$1]=1; print}')
    if [ -z "$new" ]; then
        echo "an error that no left-out file explains:"; grep -E '^\[ERROR\]' "$log" | head -20
        mv build/excluded.txt.bak build/excluded.txt 2>/dev/null; rm -f "$log" "$out"; exit 1
    fi
    printf '%s\n' "$new" >> "$out"
    echo "round $round: $(printf '%s\n' "$new" | wc -l) more left out"
done
